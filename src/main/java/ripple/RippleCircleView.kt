package ripple

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.elnetra.featuremain.ui.customview.RippleBackground

/**
 * One circle of a [RippleBackground], drawn with the parent's paint, inset by its stroke; hidden
 * until the parent starts its animation.
 */
class RippleCircleView(private val parent: RippleBackground, context: Context) : View(context) {
    init {
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        // Centred in the top-left square of side min(width, height). Example: 200 by 160 with
        // stroke 4 gives centre (80, 80) and radius 76.
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(radius, radius, radius - parent.strokeWidth, parent.paint)
    }
}
