/*
 * Binds the step page layout by looking up four child views by id: the photo, the next/finish
 * text, the loading bar and the description. id is reassigned before each lookup so that a failure
 * message names the exact resource that is missing, and the first missing view stops binding with
 * NullPointerException. The root must be a LinearLayout, and the found views are passed in the
 * order the binding constructor expects.
 */
package practice

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ImageAutoScale
import databinding.FragmentPracticeStepBinding
import featuremain.R
import androidx.viewbinding.ViewBindings

object PracticeStepBinder : (View) -> FragmentPracticeStepBinding {
    override fun invoke(p1: View): FragmentPracticeStepBinding {
        var id = R.id.iv_photo
        val view = ViewBindings.findChildViewById<ImageAutoScale?>(p1, id) ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
        id = R.id.iv_step_next_finish
        val view1 = ViewBindings.findChildViewById<MaterialTextView?>(p1, id) ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
        id = R.id.loading_bar
        val view2 = ViewBindings.findChildViewById<CircularProgressIndicator?>(p1, id) ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
        id = R.id.tv_description
        val view3 = ViewBindings.findChildViewById<MaterialTextView?>(p1, id) ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
        return FragmentPracticeStepBinding(p1 as LinearLayout, view, view1, view2, view3)
    }
}
