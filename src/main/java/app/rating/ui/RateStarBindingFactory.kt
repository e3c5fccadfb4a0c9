/*
 * Builds the rating sheet's view binding by looking up each required child view id in turn. Each
 * lookup is nested inside the previous null check. Before each lookup, `id` is set to the id being
 * searched. When a view is absent, `id` therefore holds the first missing id, and that id is
 * reported in the thrown exception. When all six views are found, they are passed to the
 * BottomSheetRateStarBinding constructor together with the root.
 */
package app.rating.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.elnetra.base.R
import com.elnetra.base.customviews.rating.ratingBar.CustomRatingBar
import com.elnetra.base.databinding.BottomSheetRateStarBinding
import androidx.viewbinding.ViewBindings

object RateStarBindingFactory : (View) -> BottomSheetRateStarBinding {
    override fun invoke(root: View): BottomSheetRateStarBinding {
        // Mutable on purpose: it always holds the id of the lookup currently in progress.
        var id = R.id.btn_rate_action
        // A null result passes the nullable cast, but a view of another type throws
        // ClassCastException.
        val button = ViewBindings.findChildViewById<View>(root, id) as MaterialButton?
        if (button != null) {
            id = R.id.img_emoji
            val imgEmoji = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView?
            if (imgEmoji != null) {
                id = R.id.ratingBar
                val ratingBar = ViewBindings.findChildViewById<View>(root, id) as CustomRatingBar?
                if (ratingBar != null) {
                    id = R.id.tv_rate_message
                    val tvRateMessage = ViewBindings.findChildViewById<View>(root, id) as AppCompatTextView?
                    if (tvRateMessage != null) {
                        id = R.id.tv_rating_for_us
                        val tvRatingForUs = ViewBindings.findChildViewById<View>(root, id) as AppCompatTextView?
                        if (tvRatingForUs != null) {
                            id = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById<View>(root, id) as AppCompatTextView?
                            if (tvTitle != null) {
                                // The root must be a ConstraintLayout, otherwise this cast throws
                                // ClassCastException.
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
