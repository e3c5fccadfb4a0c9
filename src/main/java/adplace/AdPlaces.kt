/*
 * Lets this package name the native and banner placement classes directly.
 */
package adplace

typealias NativeAdPlace = ads.NativeAdPlace
typealias BannerAdPlace = adplaces.BannerAdPlace
