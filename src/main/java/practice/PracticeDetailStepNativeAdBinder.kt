package practice

import android.view.View
import androidx.core.widget.NestedScrollView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import databinding.FragmentPracticeDetailStepNativeAdBinding
import featuremain.R
import viewbinding.ViewBinder

/**
 * Builds the binding for the native ad step layout; the root must be a NestedScrollView.
 */
object PracticeDetailStepNativeAdBinder : (View) -> FragmentPracticeDetailStepNativeAdBinding {
    override fun invoke(p1: View): FragmentPracticeDetailStepNativeAdBinding {
        val id = R.id.layout_banner_native
        val view = ViewBinder.findChildViewById<BannerNativeContainerLayout?>(id, p1)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
        return FragmentPracticeDetailStepNativeAdBinding(p1 as NestedScrollView, view)
    }
}
