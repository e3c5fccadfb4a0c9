/*
 * Binds the second introduction layout by looking up each required child view in turn, then builds
 * the binding from the root and three of those views. The lookups are nested, so the first missing
 * view stops the chain. The shared id variable still holds that view's id, which becomes a
 * resource name in the exception message.
 */
package app.introduction2

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Page2Binding

/**
 * This stateless singleton is the fragment's bindingInflater, so it can be passed wherever a
 * (View) -> binding function is expected.
 */
object IntroductionPage2Binder : (View) -> FragmentIntroductionV2Page2Binding {
    override fun invoke(p1: View): FragmentIntroductionV2Page2Binding {
        // id is updated before every lookup so that, on failure, it names the view that was not
        // found. For example, if layout_bottom is absent, the message carries the resource name of
        // R.id.layout_bottom.
        var id: Int
        id = R.id.dots_indicator
        val dotsindicator: DotsIndicator?
        dotsindicator = ViewBindings.findChildViewById(p1, id)
        // Every view checked in this chain must exist. A null at any level skips the remaining
        // lookups and falls through to the throw after the chain.
        if (dotsindicator != null) {
            id = R.id.iv_introduction
            val appcompatimageview: AppCompatImageView?
            appcompatimageview = ViewBindings.findChildViewById(p1, id)
            if (appcompatimageview != null) {
                id = R.id.layout_banner_native
                val bannerNativeContainerLayout: BannerNativeContainerLayout?
                bannerNativeContainerLayout = ViewBindings.findChildViewById(p1, id)
                if (bannerNativeContainerLayout != null) {
                    id = R.id.layout_bottom
                    val constraintlayout: ConstraintLayout?
                    constraintlayout = ViewBindings.findChildViewById(p1, id)
                    if (constraintlayout != null) {
                        id = R.id.layout_content
                        val linearlayoutcompat: LinearLayoutCompat?
                        linearlayoutcompat = ViewBindings.findChildViewById(p1, id)
                        if (linearlayoutcompat != null) {
                            id = R.id.layout_indicator
                            val relativelayout: RelativeLayout?
                            relativelayout = ViewBindings.findChildViewById(p1, id)
                            if (relativelayout != null) {
                                id = R.id.layout_swipe_to_next
                                val linearlayoutcompat1: LinearLayoutCompat?
                                linearlayoutcompat1 = ViewBindings.findChildViewById(p1, id)
                                if (linearlayoutcompat1 != null) {
                                    id = R.id.lottie_swipe
                                    val lottieanimationview: LottieAnimationView?
                                    lottieanimationview = ViewBindings.findChildViewById(p1, id)
                                    if (lottieanimationview != null) {
                                        id = R.id.tv_introduction_title
                                        val appcompattextview: AppCompatTextView?
                                        appcompattextview = ViewBindings.findChildViewById(p1, id)
                                        if (appcompattextview != null) {
                                            id = R.id.tv_next
                                            val materialtextview: MaterialTextView?
                                            materialtextview = ViewBindings.findChildViewById(p1, id)
                                            if (materialtextview != null) {
                                                // The cast requires the layout's top view to be a
                                                // ConstraintLayout. Any other root type fails with
                                                // ClassCastException rather than with the
                                                // missing-view error.
                                                return FragmentIntroductionV2Page2Binding(
                                                    p1 as ConstraintLayout,
                                                    dotsindicator,
                                                    linearlayoutcompat1,
                                                    materialtextview
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName: String?
        resourceName = p1.getResources().getResourceName(id)
        // A missing view surfaces to callers as a NullPointerException carrying that resource
        // name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
