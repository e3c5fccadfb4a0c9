/*
 * Lets the util package name the base module's view id resources.
 */
package app.util

typealias IdRes = com.elnetra.base.R.id
