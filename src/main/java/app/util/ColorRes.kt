/*
 * Lets the util package name the base module's color resources.
 */
package app.util

typealias ColorRes = com.elnetra.base.R.color
