/*
 * Aliases for ads types; UiResource ignores its type parameter.
 */
package app.uiresource

typealias BannerUiResource = ads.AdUiResource
typealias UiResource<T> = ads.AdShowResource
