package ui.binding

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import com.google.android.material.button.MaterialButton

/**
 * Binding for fragment_practice_step_pager; practice.PracticeStepPagerBinder looks the views up.
 * The pager screen and its pages read some views under a second name (layoutRoot, toolbar,
 * viewPager or pager, btnClicker).
 */
class PracticeStepBinding(
    private val root: LinearLayoutCompat,
    val btClicker: MaterialButton,
    val dotsIndicator: DotsIndicator,
    val layoutBannerNative: BannerNativeContainerLayout,
    val toolbarLayout: ToolbarLayout,
    val viewPager2: ViewPager2,
) : ViewBinding {
    /**
     * The narrowed return type gives callers the LinearLayoutCompat without a cast.
     */
    override fun getRoot(): LinearLayoutCompat = root

    /**
     * These are aliases only. Each returns the same object as its primary property, so nothing
     * extra is held.
     */
    val layoutRoot: LinearLayoutCompat get() = root
    val toolbar: ToolbarLayout get() = toolbarLayout
    val viewPager: ViewPager2 get() = viewPager2
    val pager: ViewPager2 get() = viewPager2
    val btnClicker: MaterialButton get() = btClicker
}
