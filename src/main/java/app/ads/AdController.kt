/*
 * Lets code in app.ads name ads.AdController by its short name.
 */
package app.ads

typealias AdController = ads.AdController
