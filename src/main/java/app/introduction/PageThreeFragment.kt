/*
 * Builds the third introduction page. onCreateView returns a placeholder view, and the real
 * layout, inflated through ContextHolder, is bound and attached inside a callback. In that
 * callback, Glide loads the background image and a collector on window layout info resizes that
 * image inline. This page uses no callbacks class and requests no ads. onResume logs a single
 * analytics event per fragment instance, and onDestroyView drops the binding.
 */
package app.introduction

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.ui.activityhooks.collectWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import analytics.AnalyticsManager
import app.databinding.PageThreeBinding
import app.featurefirst.R
import app.inflation.ContextHolder
import app.util.getAvailableWidth
import app.util.trackEventIfEnabled
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.WindowInfoTracker
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.introduction.IntroductionActivity
import javax.inject.Inject

class PageThreeFragment : SoundItem(R.layout.layout_loading_view_transparent) {

    override fun inject(component: Any) = (component as IntroductionState).injectPageThreeFragment(this)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Private, because only this fragment's inline collector reads it. It is null before the
     * inflation callback runs and after onDestroyView.
     */
    private var binding: PageThreeBinding? = null
    /**
     * Not saved, so a recreated fragment logs the page event again.
     */
    private var analyticsLogged: Boolean = false

    lateinit var windowInfoTracker: WindowInfoTracker

    /**
     * Lazy, so requireContext is called only on first use inside onCreateView, while the fragment
     * is attached.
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
            viewLoader.onCreateView(R.layout.fragment_introduction_page_three, container) { inflated ->
                val pageBinding = PageThreeBinding.bind(inflated)
                // Set before the layout collector starts, because the collector's lambda reads
                // binding with !!.
                binding = pageBinding
                (view as? ViewGroup)?.addView(pageBinding.root)

                windowInfoTracker = WindowInfoTracker.getOrCreate(requireActivity())

                // Glide.with(this) ties the request to this fragment's lifecycle.
                // DiskCacheStrategy.ALL caches both the source image and the center-cropped
                // result.
                Glide.with(this)
                    .load(R.drawable.bg_introduction_page_three)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding!!.imageView)

                // An emission that arrives after onDestroyView throws at binding!!. The cast
                // inside requires imageView's parent to be a LinearLayout. Example for the narrow
                // case: 1081 available pixels give 648.6, which truncates to 648.
                collectWhenStarted(
                    this,
                    windowInfoTracker.windowLayoutInfo(requireActivity()),
                    Lifecycle.State.STARTED
                ) { newLayoutInfo: WindowLayoutInfo ->
                    val params = binding!!.imageView.layoutParams as LinearLayout.LayoutParams
                    // Full width without display features, otherwise 60% of the available width.
                    if (newLayoutInfo.displayFeatures.isEmpty()) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        params.width = (getAvailableWidth(requireActivity()) * 0.6).toInt()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When IntroductionActivity.isDestroyed is true, nothing is logged and the flag stays
        // false, so a later resume can still log.
        if (!IntroductionActivity.isDestroyed && !analyticsLogged) {
            analyticsLogged = true
            analyticsManager.trackEventIfEnabled("first_open_3_intro_in_page_3")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // No ad is hidden here, because this page never requests one.
        binding = null
    }
}
