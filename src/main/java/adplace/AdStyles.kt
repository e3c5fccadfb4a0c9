package adplace

/**
 * The native templates that a placement's native_template_type names; each has its view and its
 * shimmer in BannerNativeContainerLayout.
 */
sealed class NativeStyle(val key: String)
/**
 * Keys must stay unique, because nativeStyleOf takes the first match.
 */
object MediumStyle : NativeStyle("medium")
object MediumCtaTopStyle : NativeStyle("medium_cta_top")
object MediumCtaRightStyle : NativeStyle("medium_cta_right")
object MediumCtaRightTopStyle : NativeStyle("medium_cta_right_top")
object MediumMediaTopStyle : NativeStyle("medium_media_top")
object MediumMediaBottomStyle : NativeStyle("medium_media_bottom")
object MediumMediaLeftStyle : NativeStyle("medium_media_left")
object MediumMediaRightStyle : NativeStyle("medium_media_right")
object SmallStyle : NativeStyle("small")
object SmallIconLeftStyle : NativeStyle("small_icon_left")
object SmallIconRightStyle : NativeStyle("small_icon_right")
object SmallCtaTopStyle : NativeStyle("small_cta_top")
object SmallCtaRightStyle : NativeStyle("small_cta_right")
object FullStyle : NativeStyle("full")
object FullCtaTopStyle : NativeStyle("full_cta_top")
object FullCtaRightStyle : NativeStyle("full_cta_right")
object FullCtaRightTopStyle : NativeStyle("full_cta_right_top")

/** The anchored banner looks that a placement's banner_type names. */
sealed class BannerStyle(val key: String)
/**
 * Keys match banner_type exactly, and case counts.
 */
object BannerAnchoredStyle : BannerStyle("anchored")
object BannerAnchoredCtaStyle : BannerStyle("anchored_cta")
object BannerAnchoredMediaStyle : BannerStyle("anchored_media")
object BannerAnchoredOtherStyle : BannerStyle("anchored_other")

/**
 * This is the lookup order. A new template object must also be added here, or its key falls back
 * to medium.
 */
private val nativeStyles = listOf(
    MediumStyle, MediumCtaTopStyle, MediumCtaRightStyle, MediumCtaRightTopStyle, MediumMediaTopStyle,
    MediumMediaBottomStyle, MediumMediaLeftStyle, MediumMediaRightStyle, SmallStyle, SmallIconLeftStyle,
    SmallIconRightStyle, SmallCtaTopStyle, SmallCtaRightStyle, FullStyle, FullCtaTopStyle, FullCtaRightStyle,
    FullCtaRightTopStyle
)

/**
 * The same rule holds for banner looks: an unlisted style is never chosen by its key.
 */
private val bannerStyles = listOf(BannerAnchoredStyle, BannerAnchoredCtaStyle, BannerAnchoredMediaStyle, BannerAnchoredOtherStyle)

/** An unknown or missing key gives the medium template. */
fun nativeStyleOf(key: String?): NativeStyle = nativeStyles.firstOrNull { it.key == key } ?: MediumStyle

/** An unknown or missing key gives the plain anchored banner. */
fun bannerStyleOf(key: String?): BannerStyle = bannerStyles.firstOrNull { it.key == key } ?: BannerAnchoredStyle
