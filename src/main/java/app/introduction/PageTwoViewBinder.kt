/*
 * Binds the inflated second introduction page. It looks up three required child views, builds
 * IntroductionPageBinding by hand, stores it on the fragment and attaches the root view into the
 * fragment's placeholder. It then loads the background image with Glide and requests the banner ad
 * under the same key that the fragment hides. Two lifecycle-bound collections follow: ad state
 * from CREATED and window layout info from STARTED, each forwarded to a PageTwoCallbacks given
 * index 0 or 1. A missing view raises NullPointerException naming the first missing ID.
 * requireActivity throws if the fragment is not attached.
 */
package app.introduction

import app.ads.AdControllerImpl
import app.ui.activityhooks.collectWhenStarted
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import databinding.IntroductionPageBinding
import res.R
import androidx.viewbinding.ViewBindings
import androidx.window.layout.WindowInfoTracker

class PageTwoViewBinder(
    private val fragment: IntroductionPageTwoFragment,
    private val containerView: View?,
) {

    suspend fun bind(rootView: View) {
        val ivIntroduction =
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_introduction)
        val layoutBanner =
            ViewBindings.findChildViewById<BannerNativeContainerLayout>(rootView, R.id.layout_banner_native)
        val tvTitleIntroduction =
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_introduction_title)
        // All three views must be present, because IntroductionPageBinding takes them as non-null.
        if (ivIntroduction != null && layoutBanner != null && tvTitleIntroduction != null) {
            val _binding =
                IntroductionPageBinding(
                    rootView as LinearLayoutCompat,
                    ivIntroduction,
                    layoutBanner,
                    tvTitleIntroduction,
                )
            // This must be set before the Glide call below, which reads it with !!.
            fragment.binding = _binding
            (containerView as? ViewGroup)?.addView(rootView)
            // Assigned here, before the second collectWhenStarted reads it.
            fragment.windowInfoTracker = WindowInfoTracker.getOrCreate(fragment.requireActivity())
            Glide.with(fragment).load(R.drawable.bg_introduction_page_two)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(withCrossFade())
                .into(fragment.binding!!.ivIntroduction)
            fragment.adsManager.loadBanner(
                fragment.requireActivity(),
                "intro_anchored_top_page_2"
            )

            // The cast to AdControllerImpl throws ClassCastException if the injected AdController
            // is another implementation.
            collectWhenStarted(
                fragment,
                (fragment.adsManager as AdControllerImpl).adStateFlow,
                Lifecycle.State.CREATED,
                PageTwoCallbacks(fragment, 0)
            )
            collectWhenStarted(
                fragment,
                fragment.windowInfoTracker.windowLayoutInfo(fragment.requireActivity()),
                Lifecycle.State.STARTED,
                PageTwoCallbacks(fragment, 1)
            )
        } else {
            val missingId =
                when (null) {
                    ivIntroduction -> R.id.iv_introduction
                    layoutBanner -> R.id.layout_banner_native
                    tvTitleIntroduction -> R.id.tv_introduction_title
                    else -> null
                }
            // This branch is reached only when some view is null, so requireNotNull always gets an
            // ID here.
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(
                    requireNotNull(
                        missingId
                    )
                )}"
            )
        }
    }
}
