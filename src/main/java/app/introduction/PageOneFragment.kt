/*
 * Builds the first introduction page in two steps. onCreateView returns a placeholder view at
 * once, and the real page layout is inflated through ContextHolder and attached to it in a
 * callback. That callback binds the views, loads the background image and requests the banner for
 * "intro_anchored_top_page_1". It also starts two collectors that feed ad states and window layout
 * changes into PageOneCallbacks, which is why binding and adsManager are public. onResume logs an
 * analytics event once, and onDestroyView hides the ad before dropping the binding.
 */
package app.introduction

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.os.Bundle
import app.ui.activityhooks.collectWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ads.AdController
import app.ads2.AdmobManager
import analytics.AnalyticsManager
import app.databinding.PageOneBinding
import app.featurefirst.R
import app.inflation.ContextHolder
import app.util.trackEventIfEnabled
import androidx.window.layout.WindowInfoTracker
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.introduction.IntroductionActivity
import javax.inject.Inject

class PageOneFragment : BaseFragment(R.layout.layout_loading_view_transparent) {

    override fun inject(component: Any) = (component as IntroductionNavigation).injectPageOneFragment(this)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var adsManager: AdController

    /**
     * Null until the inflation callback runs, and null again after onDestroyView.
     */
    var binding: PageOneBinding? = null
    /**
     * This flag belongs to the fragment instance and is not saved, so a recreated fragment logs
     * the page event again.
     */
    private var analyticsLogged: Boolean = false

    lateinit var windowInfoTracker: WindowInfoTracker

    /**
     * Lazy, so requireContext runs only on first use in onCreateView, once the fragment is
     * attached.
     */
    private val viewLoader by lazy { ContextHolder(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.layout_loading_view_transparent,
            container,
            false
        ).also { view ->
            // The page layout is inflated separately and then attached to the placeholder view.
            viewLoader.onCreateView(R.layout.fragment_introduction, container) { inflated ->
                val pageBinding = PageOneBinding.bind(inflated)
                // Assigned before either collector starts, because both PageOneCallbacks instances
                // dereference binding with !!.
                binding = pageBinding
                (view as? ViewGroup)?.addView(pageBinding.root)

                windowInfoTracker = WindowInfoTracker.getOrCreate(requireActivity())

                Glide.with(this)
                    .load(R.drawable.bg_introduction_page_one)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding!!.imageView)

                // The placement id here must match the one PageOneCallbacks filters on and the one
                // onDestroyView hides.
                adsManager.loadBanner(requireActivity(), "intro_anchored_top_page_1")

                // Kind 0 routes ad states to the ad branch of PageOneCallbacks; the collector is
                // given Lifecycle.State.CREATED, not STARTED.
                collectWhenStarted(
                    this,
                    (adsManager as AdmobManager).adStateFlow,
                    Lifecycle.State.CREATED,
                    PageOneCallbacks(this, 0)
                )

                collectWhenStarted(
                    this,
                    windowInfoTracker.windowLayoutInfo(requireActivity()),
                    Lifecycle.State.STARTED,
                    PageOneCallbacks(this, 1)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When IntroductionActivity.isDestroyed is true, nothing is logged and the flag stays
        // false, so a later resume can still log.
        if (!IntroductionActivity.isDestroyed && !analyticsLogged) {
            analyticsLogged = true
            analyticsManager.trackEventIfEnabled("first_open_3_intro_in_page_1")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is cleared: hides the ad loaded under the same placement id in onCreateView.
        adsManager.hideAd(requireActivity(), "intro_anchored_top_page_1", false)
        // From here on, any further PageOneCallbacks invocation throws NullPointerException at
        // binding!!.
        binding = null
    }
}
