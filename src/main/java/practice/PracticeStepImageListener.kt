package practice

import android.graphics.drawable.Drawable
import databinding.FragmentPracticeStepBinding
import extensions.gone
import request.ImageLoadListener
import target.LoadTarget

/**
 * Both load success and clearing hide the loading indicator, so it never stays on screen.
 */
class PracticeStepImageListener(private val fragment: PracticeStepFragment) :
    ImageLoadListener<Drawable> {

    override fun showImage(dataSource: Int, resource: Drawable, model: Any) {
        (fragment.binding as FragmentPracticeStepBinding).loadingIndicator.gone()
    }

    override fun clearImage(target: LoadTarget) {
        (fragment.binding as FragmentPracticeStepBinding).loadingIndicator.gone()
    }
}
