package app.rewards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The two pages of the templates screen: dog templates first, then cat templates. */
class TemplatePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Position 0 is the dog page and any other position is the cat page.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = SoundsFragment.newInstance(position == 0)
}
