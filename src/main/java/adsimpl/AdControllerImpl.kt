/*
 * Gives AdmobManager the name AdControllerImpl within this package.
 */
package adsimpl

typealias AdControllerImpl = app.ads2.AdmobManager
