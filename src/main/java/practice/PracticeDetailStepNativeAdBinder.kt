/*
 * Builds the native-ad step binding by finding the banner container by id under the root view. A
 * missing child throws NullPointerException naming the resource, and a root that is not a
 * NestedScrollView fails the cast.
 */
package practice

import android.view.View
import androidx.core.widget.NestedScrollView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import databinding.FragmentPracticeDetailStepNativeAdBinding
import featuremain.R
import androidx.viewbinding.ViewBindings

object PracticeDetailStepNativeAdBinder : (View) -> FragmentPracticeDetailStepNativeAdBinding {
    override fun invoke(p1: View): FragmentPracticeDetailStepNativeAdBinding {
        val id = R.id.layout_banner_native
        val view = ViewBindings.findChildViewById<BannerNativeContainerLayout?>(p1, id)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
        return FragmentPracticeDetailStepNativeAdBinding(p1 as NestedScrollView, view)
    }
}
