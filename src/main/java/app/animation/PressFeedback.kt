/*
 * Scales the view down to 95% on touch down and back to full size on up or cancel, over 100 ms
 * each, through the touch listener that attach installs.
 */
package app.animation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Shrinks a view a little while it is pressed. */
class PressFeedback private constructor(private val view: View) {

    fun setClickListener(listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        fun attach(view: View): PressFeedback {
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
                }
                // Returning false leaves the touch unconsumed, so the view's own click handling,
                // set through setClickListener, still runs.
                false
            }
            return PressFeedback(view)
        }
    }
}
