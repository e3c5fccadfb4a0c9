/*
 * Names AdmobManager as AdControllerImpl for code in app.ads.
 */
package app.ads

typealias AdControllerImpl = app.ads2.AdmobManager
