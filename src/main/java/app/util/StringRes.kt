/*
 * Lets the util package name the base module's string resources.
 */
package app.util

typealias StringRes = com.elnetra.base.R.string
