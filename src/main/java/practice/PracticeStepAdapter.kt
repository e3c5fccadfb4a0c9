package practice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.practice.PracticeStep

/** The step pages read the pager's adapter under this name. */
typealias PracticeStepPagerAdapter = PracticeStepAdapter

/**
 * The pages of a practice: a [PracticeStep] is a step page, any other item (the "" placeholder)
 * is the native-ad page.
 */
class PracticeStepAdapter(
    val items: List<Any>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // Any item that is not a step becomes the ad page, not only the placeholder.
        return if (item is PracticeStep) {
            // The position goes to the page, so it matches the item's index in items.
            PracticeStepFragment.newInstance(item.resIcon, position, item.resDescription)
        } else {
            PracticeDetailStepFragment()
        }
    }
}
