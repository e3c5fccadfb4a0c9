/*
 * Gives AdmobManager the name AdControllerImpl in this package.
 */
package adcontrol

typealias AdControllerImpl = app.ads2.AdmobManager
