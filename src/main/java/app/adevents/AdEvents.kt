package app.adevents

/** The ad manager's events under the names the language screen reads them by. */
typealias AdLoadResult = ads.AdUiResource
/**
 * Aliases only; type checks see the ads classes themselves.
 */
typealias BannerAdLoaded = ads.BannerAdLoaded
typealias NativeAdLoaded = ads.NativeAdLoaded
typealias AdActionEvent = ads.AdShowResource
