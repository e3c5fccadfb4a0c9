/*
 * Lets the util package name the base module's layout resources.
 */
package app.util

typealias LayoutRes = com.elnetra.base.R.layout
