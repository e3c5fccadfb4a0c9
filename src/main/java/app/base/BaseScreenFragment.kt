package app.base

import ads.AdController
import analytics.AnalyticsManager
import app.screens.BaseFragment
import app.screens.PageType
import app.ui.activityhooks.BaseViewModel
import androidx.viewbinding.ViewBinding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

/**
 * The base of the introduction v2 pages: the screen base under the names the pages use, and the
 * moves between pages, which the host activity makes.
 */
abstract class BaseScreenFragment<VB : ViewBinding>(layoutId: Int) : BaseFragment<VB>(layoutId) {

    abstract val viewModel: BaseViewModel

    abstract val adMode: PageType

    /**
     * Pages supply viewModel and adMode, and the base reads them under its own names.
     */
    override val screenNavigator: BaseViewModel get() = viewModel

    override val screenArgs: PageType get() = adMode

    val analytics: AnalyticsManager get() = eventRepository

    val adController: AdController get() = adsManager

    /** Whether the page shows a toolbar; the introduction pages answer false. */
    open fun hasToolbar(): Boolean = true

    /**
     * This throws ClassCastException unless the host is an IntroductionV2Activity.
     */
    fun moveToNextPage() {
        (requireActivity() as IntroductionV2Activity).onNextClick()
    }

    fun moveToHome() {
        (requireActivity() as IntroductionV2Activity).moveToHome()
    }
}
