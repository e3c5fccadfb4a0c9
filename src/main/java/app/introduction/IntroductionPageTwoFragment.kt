/*
 * Shows the second introduction page. It returns a placeholder layout at once and has the real
 * page layout inflated through PageInflater, whose callback hands that layout to
 * PageTwoViewBinder. The binder attaches the page into the placeholder, binds it, and starts
 * collecting ad and window data. It also writes binding and windowInfoTracker back onto this
 * fragment, so those fields are set only after the callback has run. onDestroyView hides the
 * banner ad and drops binding, and onResume logs one analytics event per fragment instance.
 */
package app.introduction

import ads.AdController
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnetra.featurefirst.introduction.IntroductionActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.IntroductionPageBinding
import app.inflation.ContextHolder as PageInflater
import javax.inject.Inject
import res.R
import androidx.window.layout.WindowInfoTracker

@AndroidEntryPoint
class IntroductionPageTwoFragment : BaseFragment(R.layout.layout_loading_view_transparent) {

    /**
     * Casts the component to IntroductionPager, so any other component type throws
     * ClassCastException.
     */
    override fun inject(component: Any) = (component as IntroductionPager).injectIntroductionPageTwoFragment(this)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var adsManager: AdController

    private val pageInflater by lazy {
        PageInflater(this)
    }

    var binding: IntroductionPageBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This empty placeholder is what the fragment shows, and the binder adds the inflated page
        // into it later.
        val view = inflater.inflate(R.layout.layout_loading_view_transparent, container, false)
        pageInflater.onCreateView(R.layout.fragment_introduction_page_two, container) {
            PageTwoViewBinder(this, view).bind(it)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same ad key that PageTwoViewBinder passes to loadBanner.
        adsManager.hideAd(requireActivity(), "intro_anchored_top_page_2", false)
        binding = null
    }

    /**
     * Set by PageTwoViewBinder, so reading it before bind has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var windowInfoTracker: WindowInfoTracker

    private var mHasTracked = false
    override fun onResume() {
        super.onResume()
        // mHasTracked stays false while the activity flag is set, so a later resume can still log
        // the event.
        if (!IntroductionActivity.isDestroyed) {
            if (!mHasTracked) {
                mHasTracked = true
                analyticsManager.logEvent("first_open_3_intro_in_page_2")
            }
        }
    }
}
