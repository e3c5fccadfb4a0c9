package app.rating.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.elnetra.base.R
import com.elnetra.base.customviews.rating.ratingBar.CustomRatingBar
import com.elnetra.base.databinding.BottomSheetRateStarBinding
import bindingutils.ViewBinder

/**
 * Builds the rate-star binding from root. Every child is required, and the first one missing
 * aborts the build.
 */
object RateStarBindingFactory : (View) -> BottomSheetRateStarBinding {
    override fun invoke(root: View): BottomSheetRateStarBinding {
        // id always holds the last ID looked up, so after a failed lookup it names the view that
        // was missing.
        var id = R.id.btn_rate_action
        val button = ViewBinder.findChildViewById(id, root) as MaterialButton?
        if (button != null) {
            id = R.id.img_emoji
            val imgEmoji = ViewBinder.findChildViewById(id, root) as AppCompatImageView?
            if (imgEmoji != null) {
                id = R.id.ratingBar
                val ratingBar = ViewBinder.findChildViewById(id, root) as CustomRatingBar?
                if (ratingBar != null) {
                    id = R.id.tv_rate_message
                    val tvRateMessage = ViewBinder.findChildViewById(id, root) as AppCompatTextView?
                    if (tvRateMessage != null) {
                        id = R.id.tv_rating_for_us
                        val tvRatingForUs = ViewBinder.findChildViewById(id, root) as AppCompatTextView?
                        if (tvRatingForUs != null) {
                            id = R.id.tv_title
                            val tvTitle = ViewBinder.findChildViewById(id, root) as AppCompatTextView?
                            if (tvTitle != null) {
                                // root must be a ConstraintLayout; any other root type throws
                                // ClassCastException here.
                                return BottomSheetRateStarBinding(
                                    root as ConstraintLayout,
                                    button,
                                    imgEmoji,
                                    ratingBar,
                                    tvRateMessage,
                                    tvRatingForUs,
                                    tvTitle,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Only that first missing view is reported,
        // even if later ones are also absent.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
