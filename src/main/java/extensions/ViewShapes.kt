package extensions

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Sets each margin and size that is given; a null one keeps the current value.
 */
fun ViewGroup.MarginLayoutParams.applyMargins(
    start: Int?,
    end: Int?,
    top: Int?,
    bottom: Int?,
    width: Int?,
    height: Int?
) {
    // A null value leaves its field as it is, so a caller can change one margin without reading
    // the others.
    start?.let { marginStart = it }
    end?.let { marginEnd = it }
    top?.let { topMargin = it }
    bottom?.let { bottomMargin = it }
    width?.let { this.width = it }
    height?.let { this.height = it }
}

/**
 * The extension compiles to the same JVM signature, so this name keeps the two from clashing.
 */
@JvmName("applyMarginsTo")
fun applyMargins(
    params: ViewGroup.MarginLayoutParams,
    start: Int?,
    end: Int?,
    top: Int?,
    bottom: Int?,
    width: Int?,
    height: Int?
) = params.applyMargins(start, end, top, bottom, width, height)

/**
 * Corners of the given family (rounded when null) and size; the top and bottom sizes, and the bottom
 * family, override them for their corners.
 */
fun Context.shapeAppearance(
    cornerFamily: Int? = null,
    cornerSize: Int? = null,
    cornerFamilyBottom: Int? = null,
    cornerSizeTop: Int? = null,
    cornerSizeBottom: Int? = null
): ShapeAppearanceModel {
    val family = cornerFamily ?: CornerFamily.ROUNDED
    val bottomFamily = cornerFamilyBottom ?: family
    // A size falls back to cornerSize, then to 0. For example, cornerSize 8 with cornerSizeBottom
    // 0 gives top corners of 8 and bottom corners of 0.
    val top = (cornerSizeTop ?: cornerSize ?: 0).toFloat()
    val bottom = (cornerSizeBottom ?: cornerSize ?: 0).toFloat()
    return ShapeAppearanceModel.builder()
        .setTopLeftCorner(family, top)
        .setTopRightCorner(family, top)
        .setBottomLeftCorner(bottomFamily, bottom)
        .setBottomRightCorner(bottomFamily, bottom)
        .build()
}

/**
 * Rounded corners of one size on all four sides.
 */
fun Context.shapeAppearance(cornerSize: Int): ShapeAppearanceModel =
    shapeAppearance(cornerFamily = null, cornerSize = cornerSize)

/**
 * The rounded shape of a shimmer's media block. A shape model holds corners only: the stroke and the
 * size are the view's own (applyMargins sets the size).
 */
@Suppress("UNUSED_PARAMETER")
fun createShapeModel(
    context: Context,
    cornerRadius: Int?,
    strokeWidth: Int?,
    strokeColor: Int?,
    width: Int?,
    height: Int?
): ShapeAppearanceModel = context.shapeAppearance(cornerSize = cornerRadius ?: 0)
