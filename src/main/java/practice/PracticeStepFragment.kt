/*
 * Shows one practice step page inside PracticeStepPagerFragment: a photo fetched from Firebase
 * Storage through Glide, a description string and a next/done button. newInstance stores the photo
 * name, position and description resource through ArgumentDelegate. setupViews reads the page
 * count from the parent pager's adapter to label the button and give it a click listener. Each
 * window layout change resizes the photo, picks a density folder and reloads the image. The image
 * listener hides the loading bar and is dropped when the view is destroyed.
 */
package practice

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.screens.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import databinding.FragmentPracticeStepBinding
import ui.binding.PracticeStepBinding as FragmentPracticeStepPagerBinding
import app.util.getAvailableWidth
import featuremain.R
import app.ui.activityhooks.BaseViewModel
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.mainflow.event.PracticeViewModel
import androidx.window.layout.WindowLayoutInfo

class PracticeStepFragment :
    BaseFragment<FragmentPracticeStepBinding>(R.layout.fragment_practice_step) {

    override val bindingInflater = PracticeStepBinder

    override val screenNavigator: BaseViewModel get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a layout change that starts a new load passes a null listener, so the
        // listener no longer references a fragment without a view.
        imageListener = null
    }

    override val screenArgs: PageType = PageType.NONE

    companion object {
        fun newInstance(
            resourceId: String,
            actualPosition: Int,
            description: Int,
        ) = PracticeStepFragment().apply {
            this.photoResId = resourceId
            this.descriptionResId = description
            this.actualPosition = actualPosition
        }
    }

    private var photoResId: String by ArgumentDelegate()
    internal var actualPosition: Int by ArgumentDelegate()
    private var descriptionResId: Int by ArgumentDelegate()

    private val viewModel: PracticeViewModel by viewModels()
    override val loadingLayoutId = R.layout.layout_loading_view_transparent

    override fun onLayoutInfoChanged(layoutInfo: WindowLayoutInfo) {
        val params = (binding as FragmentPracticeStepBinding).photo.layoutParams as FrameLayout.LayoutParams
        // Without display features the photo spans the full width; with any feature it takes 60%
        // of the available width, e.g. 1000 px becomes 600.
        if (layoutInfo.displayFeatures.isEmpty()) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            params.width = (getAvailableWidth(requireActivity()) * 0.6).toInt()
        }
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val dpi = resources.displayMetrics.densityDpi
        // Tablets always load the largest images.
        val folderPath: String = when (dpi) {
            in 0 until 241 -> if (isTablet) "xxxhdpi" else "hdpi"
            in 241 until 321 -> if (isTablet) "xxxhdpi" else "xhdpi"
            in 321 until 481 -> if (isTablet) "xxxhdpi" else "xxhdpi"
            else -> "xxxhdpi"
        }

        val storageRef = Firebase.storage.reference

        // Loads practices/<density folder>/<photo name>; DiskCacheStrategy.DATA keeps the
        // downloaded source on disk, so repeated layout changes can reload it without fetching
        // from storage again.
        Glide.with(this)
            .load(storageRef.child("practices/$folderPath/$photoResId"))
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()
            .listener(imageListener)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into((binding as FragmentPracticeStepBinding).photo)
        (binding as FragmentPracticeStepBinding).description.setText(descriptionResId)
    }

    private var imageListener: PracticeStepImageListener? =
        PracticeStepImageListener(this)

    override fun setupViews() {
        // The parent must be a PracticeStepPagerFragment whose pager uses
        // PracticeStepPagerAdapter, or these casts throw.
        val adapter = ((parentFragment as PracticeStepPagerFragment).binding as FragmentPracticeStepPagerBinding).pager.adapter
        val count = (adapter as PracticeStepPagerAdapter).items.size
        // The page at count - 1 is labelled all_done; the listener receives count so that mode 0
        // can recognise the same last page.
        if (actualPosition == count - 1) {
            (binding as FragmentPracticeStepBinding).nextButton.setText(R.string.all_done)
        } else {
            (binding as FragmentPracticeStepBinding).nextButton.setText(R.string.all_next)
        }
        (binding as FragmentPracticeStepBinding).nextButton.setOnClickListener(
            PracticeStepClickListener(count, 0, this)
        )
    }

    override fun isBackPressEnabled(): Boolean {
        return false
    }
}
