/*
 * Plain holder describing which parts of a native ad show and how its call-to-action looks.
 */
package app.ads.config

class NativeAdStyle(
    val ctaStyle: CtaStyle,
    val ctaTextColor: Int?,
    val ctaBackgroundColor: Int?,
    val showCta: Boolean,
    val itemBackgroundStyle: ItemBackgroundStyle,
    val showIcon: Boolean,
    val showBody: Boolean,
    val showHeadline: Boolean,
    val maxLines: Int,
    val showMedia: Boolean
)
