/*
 * Reports Glide results for a step page's photo back to its fragment's binding. Both callbacks
 * return false, so Glide still finishes each request its normal way.
 */
package practice

import android.graphics.drawable.Drawable
import app.ui.extensions.hide as gone
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as LoadTarget
import databinding.FragmentPracticeStepBinding

/**
 * Both load success and failure hide the loading indicator, so it never stays on screen.
 */
class PracticeStepImageListener(private val fragment: PracticeStepFragment) :
    ImageLoadListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, target: LoadTarget<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        (fragment.binding as FragmentPracticeStepBinding).loadingIndicator.gone()
        // Returning false lets Glide put the drawable into the target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: LoadTarget<Drawable>, isFirstResource: Boolean): Boolean {
        (fragment.binding as FragmentPracticeStepBinding).loadingIndicator.gone()
        // Returning false leaves the failure to Glide's normal handling, such as any error
        // drawable set on the request.
        return false
    }
}
