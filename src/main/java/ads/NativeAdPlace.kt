/*
 * Turns a native placement's remote model into layout values through two helpers: px truncates
 * float sizes to whole numbers, and color parses colour strings. Both helpers pass null through.
 * Many getters are aliases that read the same model field under another name, and a few always
 * return null.
 */
package ads

import adplace.NativeStyle
import adplace.nativeStyleOf
import android.graphics.Color
import app.ads.type.AdType
import app.ads.type.NativeType
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import placement.AdPlace

/**
 * A native placement: its template (native_template_type) and the styling that its model gives. Sizes
 * are the model's values as pixels, colours its "#rrggbb" strings; a field the model leaves out is null
 * and keeps the layout's own look. The media card is the "container", the ad badge card the "badge";
 * their width and height are the offsets that applyMargins takes after the margins.
 */
class NativeAdPlace(model: AdPlaceModel) : AdPlace(model) {
    /**
     * Looked up on each read; an unknown or missing template name falls back to medium.
     */
    val style: NativeStyle
        get() = nativeStyleOf(model.nativeTemplateType)

    // the card
    val marginStart: Int? get() = px(model.marginLeft)
    val marginEnd: Int? get() = px(model.marginRight)
    val marginTop: Int? get() = px(model.marginTop)
    val marginBottom: Int? get() = px(model.marginBottom)
    val cardBackgroundColor: Int? get() = color(model.nativeBgColor)
    /**
     * An alias of cardBackgroundColor, read from the same model field.
     */
    val backgroundColor: Int? get() = cardBackgroundColor
    val cardElevation: Int? get() = px(model.nativeBgShadowElevation)
    val cardRadius: Int? get() = px(model.nativeBgRadius)
    /**
     * Always null, like every corner-family getter here; the model gives no value for them.
     */
    val cornerFamily: Int? get() = null
    val cornerFamilyBottom: Int? get() = null
    val cornerSize: Int? get() = cardRadius
    /**
     * The left corner wins when both are set: top-left 8 and top-right 12 give 8. The right corner
     * is used only when the left is null.
     */
    val cornerSizeTop: Int? get() = px(model.nativeCornerTopLeft ?: model.nativeCornerTopRight)
    /**
     * The bottom corners follow the same rule: left first, then right.
     */
    val cornerSizeBottom: Int? get() = px(model.nativeCornerBottomLeft ?: model.nativeCornerBottomRight)
    val strokeWidth: Int? get() = px(model.nativeStrokeWidth)
    val strokeColor: Int? get() = color(model.nativeStrokeColor)

    // the icon, and the gap between it and the texts of the small icon templates
    val iconSize: Int? get() = px(model.nativeIconSize)
    val imageSize: Int? get() = iconSize
    val iconCornerSize: Int? get() = px(model.nativeIconRadius)
    val imageCornerRadius: Int? get() = iconCornerSize
    /**
     * Reads the media card's left margin rather than a field of its own, so it always equals
     * containerMarginStart.
     */
    val margin: Int? get() = px(model.nativeMediaMarginLeft)
    val contentMargin: Int? get() = margin

    // the ad badge
    val badgeBackgroundColor: Int? get() = color(model.nativeAdBadgeBgColor)
    val badgeMarginStart: Int? get() = px(model.nativeAdBadgeMarginLeft)
    val badgeMarginEnd: Int? get() = px(model.nativeAdBadgeMarginRight)
    val badgeMarginTop: Int? get() = px(model.nativeAdBadgeMarginTop)
    val badgeMarginBottom: Int? get() = px(model.nativeAdBadgeMarginBottom)
    /**
     * The badge's width and height feed its start and end offsets, so a badge width of 40.9 gives
     * a badgeOffsetStart of 40.
     */
    val badgeOffsetStart: Int? get() = px(model.nativeAdBadgeWidth)
    val badgeOffsetEnd: Int? get() = px(model.nativeAdBadgeHeight)
    val badgeCornerFamily: Int? get() = null
    val badgeCornerFamilyBottom: Int? get() = null
    /**
     * Always null, unlike the card, whose cornerSize falls back to its radius.
     */
    val badgeCornerSize: Int? get() = null
    val badgeCornerSizeTop: Int? get() = px(model.nativeAdBadgeCornerTopLeft ?: model.nativeAdBadgeCornerTopRight)
    val badgeCornerSizeBottom: Int? get() = px(model.nativeAdBadgeCornerBottomLeft ?: model.nativeAdBadgeCornerBottomRight)
    val adBadgeTextColor: Int? get() = color(model.nativeAdBadgeTextColor)
    val adBadgeTextSize: Int? get() = px(model.nativeAdBadgeTextSize)

    // the call to action
    val ctaBackgroundColor: Int? get() = color(model.nativeCtaBgColor)
    val ctaTextColor: Int? get() = color(model.nativeCtaTextColor)
    val ctaMinHeight: Int? get() = px(model.nativeCtaMinHeight)
    val ctaTextSize: Int? get() = px(model.nativeCtaTextSize)
    val ctaCornerRadius: Int? get() = px(model.nativeCtaRadius)
    val ctaStrokeWidth: Int? get() = px(model.nativeCtaStrokeWidth)
    val ctaStrokeColor: Int? get() = color(model.nativeCtaStrokeColor)
    /**
     * Passed through as is; null means the model left it out.
     */
    val ctaAllCaps: Boolean? get() = model.nativeCtaAllCaps

    // the texts
    val primaryTextSize: Int? get() = px(model.nativePrimaryTextSize)
    val primaryTextColor: Int? get() = color(model.nativePrimaryTextColor)
    val bodyTextSize: Int? get() = px(model.nativeBodyTextSize)
    val bodyTextColor: Int? get() = color(model.nativeBodyTextColor)

    // the media card
    val containerBackgroundColor: Int? get() = color(model.nativeMediaBgColor)
    val containerMarginStart: Int? get() = px(model.nativeMediaMarginLeft)
    val containerMarginEnd: Int? get() = px(model.nativeMediaMarginRight)
    val containerMarginTop: Int? get() = px(model.nativeMediaMarginTop)
    val containerMarginBottom: Int? get() = px(model.nativeMediaMarginBottom)
    /**
     * The media card's width and height serve as its start and end offsets. The width, height,
     * shapeWidth and shapeHeight getters below read the same two fields.
     */
    val containerOffsetStart: Int? get() = px(model.nativeMediaWidth)
    val containerOffsetEnd: Int? get() = px(model.nativeMediaHeight)
    val containerCornerFamily: Int? get() = null
    val containerCornerSize: Int? get() = px(model.nativeMediaRadius)
    val containerCornerSizeTop: Int? get() = px(model.nativeMediaCornerTopLeft ?: model.nativeMediaCornerTopRight)
    val containerCornerSizeBottom: Int? get() = px(model.nativeMediaCornerBottomLeft ?: model.nativeMediaCornerBottomRight)
    val width: Int? get() = containerOffsetStart
    val height: Int? get() = containerOffsetEnd
    val shapeCornerRadius: Int? get() = containerCornerSize
    /**
     * The media shape's stroke is never set here; both shape stroke getters return null.
     */
    val shapeStrokeWidth: Int? get() = null
    val shapeStrokeColor: Int? get() = null
    val shapeWidth: Int? get() = containerOffsetStart
    val shapeHeight: Int? get() = containerOffsetEnd

    override fun adType(): AdType = NativeType

    /**
     * Truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0. Values beyond Int range clamp
     * to Int.MAX_VALUE or Int.MIN_VALUE.
     */
    private fun px(value: Float?): Int? = value?.toInt()

    /**
     * Runs Color.parseColor on every read, so a malformed colour string makes the getter throw
     * IllegalArgumentException rather than return null.
     */
    private fun color(value: String?): Int? = value?.let(Color::parseColor)
}
