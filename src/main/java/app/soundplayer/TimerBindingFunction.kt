/*
 * Builds the timer dialog's binding by hand from an inflated root view. Each option view is looked
 * up by id, and the first one not found aborts the whole binding through missingId. The root
 * itself must be a LinearLayout, or the cast throws ClassCastException. The found views are then
 * handed to DialogSelectTimerBinding in positional order.
 */
package app.soundplayer

import android.view.View
import android.widget.LinearLayout
import app.resources.ViewIds
import com.google.android.material.textview.MaterialTextView
import ui.binding.DialogSelectTimerBinding

/**
 * Binds the views of the timer selection dialog.
 */
object TimerBindingFunction : (View) -> DialogSelectTimerBinding {
    override fun invoke(p1: View): DialogSelectTimerBinding {
        // findViewById returns null for an absent id, and the elvis return turns that into a
        // NullPointerException naming the resource, so the later lookups never run.
        val tv_15_second = p1.findViewById<MaterialTextView>(ViewIds.tv_15_second)
            ?: return missingId(
                p1,
                ViewIds.tv_15_second
            )
        val tv_1_minute = p1.findViewById<MaterialTextView>(ViewIds.tv_1_minute)
            ?: return missingId(
                p1,
                ViewIds.tv_1_minute
            )
        val tv_2_minutes = p1.findViewById<MaterialTextView>(ViewIds.tv_2_minutes)
            ?: return missingId(
                p1,
                ViewIds.tv_2_minutes
            )
        val tv_30_second = p1.findViewById<MaterialTextView>(ViewIds.tv_30_second)
            ?: return missingId(
                p1,
                ViewIds.tv_30_second
            )
        val tv_45_second = p1.findViewById<MaterialTextView>(ViewIds.tv_45_second)
            ?: return missingId(
                p1,
                ViewIds.tv_45_second
            )
        val tv_5_minutes = p1.findViewById<MaterialTextView>(ViewIds.tv_5_minutes)
            ?: return missingId(
                p1,
                ViewIds.tv_5_minutes
            )
        val tv_5_second = p1.findViewById<MaterialTextView>(ViewIds.tv_5_second)
            ?: return missingId(
                p1,
                ViewIds.tv_5_second
            )
        val tv_off = p1.findViewById<MaterialTextView>(ViewIds.tv_off)
            ?: return missingId(
                p1,
                ViewIds.tv_off
            )
        // Arguments are positional and all are MaterialTextView, so swapping two still compiles
        // but binds the wrong labels; keep this order aligned with DialogSelectTimerBinding's
        // constructor.
        return DialogSelectTimerBinding(
            p1 as LinearLayout, tv_15_second, tv_1_minute, tv_2_minutes, tv_30_second, tv_45_second,
            tv_5_minutes, tv_5_second, tv_off
        )
    }
}

/** Fails the binding for a required view that is missing from the layout. */
private fun missingId(view: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
