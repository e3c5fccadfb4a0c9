/*
 * Supplies the main pager's pages as fragments. FragmentStateAdapter creates each page on demand
 * by position and may destroy it and build it again from saved state.
 */
package app.mainpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.practice.PracticesFragment
import bellevio.BreedsFragment
import translate.TranslateFragment
import app.rewards.SoundPagerFragment as TemplatePagerFragment
import app.sounds.SoundPagerFragment

/**
 * The main pager's five tabs: 0 translator, 1 templates, 2 sounds, 3 practices, 4 breeds.
 */
class MainPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Must match the cases in createFragment, positions 0 to 4.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TranslateFragment()
        // TemplatePagerFragment is an import alias of app.rewards.SoundPagerFragment, a different
        // class from the app.sounds one at position 2.
        1 -> TemplatePagerFragment()
        2 -> SoundPagerFragment()
        3 -> PracticesFragment()
        else -> BreedsFragment()
    }
}
