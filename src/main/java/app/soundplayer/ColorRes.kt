/*
 * Lets this package name the base module's color resources.
 */
package app.soundplayer

typealias ColorRes = com.elnetra.base.R.color
