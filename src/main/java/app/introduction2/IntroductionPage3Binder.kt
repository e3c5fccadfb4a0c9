/*
 * Binds the third introduction layout by looking up eight required child views in nested order,
 * then builds the binding from the root and three of them. If any lookup returns null the chain
 * stops there. The exception then names that view's resource, taken from the id variable set just
 * before the failed lookup.
 */
package app.introduction2

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Page3Binding

/**
 * IntroductionPage3Fragment supplies this object as its bindingInflater, as a (View) -> binding
 * function.
 */
object IntroductionPage3Binder : (View) -> FragmentIntroductionV2Page3Binding {
    override fun invoke(p1: View): FragmentIntroductionV2Page3Binding {
        // id holds the id of the lookup in progress. If tv_get_started is missing, for example, id
        // still equals R.id.tv_get_started when the throw is reached.
        var id: Int
        id = R.id.dots_indicator
        val dotsindicator: DotsIndicator?
        dotsindicator = ViewBindings.findChildViewById(p1, id)
        // A null at any level skips every later lookup and falls through to the throw after the
        // chain.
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
                                id = R.id.tv_get_started
                                val materialtextview: MaterialTextView?
                                materialtextview = ViewBindings.findChildViewById(p1, id)
                                if (materialtextview != null) {
                                    id = R.id.tv_introduction_title
                                    val appcompattextview: AppCompatTextView?
                                    appcompattextview = ViewBindings.findChildViewById(p1, id)
                                    if (appcompattextview != null) {
                                        // The root view must be a ConstraintLayout; a different
                                        // root type fails with ClassCastException instead of the
                                        // missing-view error.
                                        return FragmentIntroductionV2Page3Binding(
                                            p1 as ConstraintLayout,
                                            dotsindicator,
                                            appcompatimageview,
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
        val resourceName: String?
        resourceName = p1.getResources().getResourceName(id)
        // The missing view is reported as a NullPointerException carrying that name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
