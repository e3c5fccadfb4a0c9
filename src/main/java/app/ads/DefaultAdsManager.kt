/*
 * Names AdmobManager as DefaultAdsManager for code in app.ads.
 */
package app.ads

typealias DefaultAdsManager = app.ads2.AdmobManager
