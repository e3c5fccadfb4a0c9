/*
 * Draws five circles for a rating from 0 to 5. Touches turn the finger's x into a whole star and
 * pass it to setRating, which clamps the value, stores it, redraws and notifies the listener.
 * onMeasure asks for 40 dp per star, and onDraw fills the circles below the rating. The rating is
 * kept across recreation through SavedState.
 */
package com.elnetra.base.customviews.rating.ratingBar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.min

/**
 * Five stars in a row, drawn as dots; a touch picks the whole rating under the finger.
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val numStars = 5
    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFB300.toInt() }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFBDBDBD.toInt() }
    private var listener: ((Float, Boolean) -> Unit)? = null

    var rating: Float = 0f
        private set

    /** [listener] gets the rating and whether it came from the user. */
    fun setOnRatingChangeListener(listener: (Float, Boolean) -> Unit) {
        this.listener = listener
    }

    private fun setRating(value: Float, fromUser: Boolean) {
        val r = value.coerceIn(0f, numStars.toFloat())
        // Skips a value that is already set, so moving within one star neither redraws nor calls
        // the listener again.
        if (r == rating) return
        rating = r
        invalidate()
        listener?.invoke(r, fromUser)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 40 dp per star, so at density 2 the bar wants 400 by 80 px; resolveSize fits
        // that into the parent's specs.
        val star = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(star * numStars, widthMeasureSpec),
            resolveSize(star, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / numStars.toFloat()
        val radius = min(cell, height.toFloat()) * 0.4f
        for (i in 0 until numStars) {
            // Circle i is filled when i < rating, so a rating of 3 fills circles 0, 1 and 2.
            canvas.drawCircle(cell * i + cell / 2, height / 2f, radius, if (i < rating) filled else empty)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val cell = width / numStars.toFloat()
                // x is raised to at least 1 so that a touch at the left edge still gives 1 star.
                // With 80 px cells, x = 170 gives ceil(2.125) = 3. An x past the width gives more
                // than 5, which setRating clamps.
                setRating(ceil(event.x.coerceAtLeast(1f) / cell), true)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.rating = rating
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.superState)
        // Assigned directly rather than through setRating, so restoring does not call the
        // listener.
        rating = state.rating
        invalidate()
    }
}
