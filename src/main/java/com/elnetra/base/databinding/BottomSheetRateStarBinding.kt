/*
 * Holds the rate-star bottom sheet's views, all passed in through the constructor; getRoot returns
 * the root ConstraintLayout to meet the ViewBinding contract.
 */
package com.elnetra.base.databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.rating.ratingBar.CustomRatingBar
import com.google.android.material.button.MaterialButton

/** The views of bottom_sheet_rate_star (built by RateStarBindingFactory). */
class BottomSheetRateStarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnRateAction: MaterialButton,
    @JvmField val imgEmoji: AppCompatImageView,
    @JvmField val ratingBar: CustomRatingBar,
    @JvmField val tvRateMessage: AppCompatTextView,
    @JvmField val tvRatingForUs: AppCompatTextView,
    @JvmField val tvTitle: AppCompatTextView,
) : ViewBinding {
    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
