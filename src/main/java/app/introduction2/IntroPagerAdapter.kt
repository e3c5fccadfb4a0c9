/*
 * Turns each intro page key into a fragment: a key 100 above a listed ad index becomes an ad page,
 * and every other key maps to page one, two or three.
 */
package app.introduction2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 adapter for the intro pages; keys offset by 100 mark native ad pages. */
class IntroPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val adPagePositions: List<Int>,
    val pageKeys: ArrayList<Int>,
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = pageKeys.size

    override fun createFragment(position: Int): Fragment {
        val key = pageKeys[position]
        val adIndex = key - 100
        // Key 101 with adPagePositions [1] gives an ad page whose introductionPosition is 1 and
        // whose pagePosition is its slot.
        return if (adPagePositions.contains(adIndex)) {
            IntroductionFirstPageFragment().apply {
                pagePosition = position
                introductionPosition = adIndex
            }
        } else {
            // Key 1 gives page one and key 2 gives page two; any other key, including an unlisted
            // ad key such as 105, gives page three.
            when (key - 1) {
                0 -> IntroductionFragment()
                1 -> IntroductionPage2Fragment()
                else -> IntroductionPage3Fragment()
            }
        }
    }
}
