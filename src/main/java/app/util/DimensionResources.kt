/*
 * Lets the util package name the base module's dimension resources.
 */
package app.util

typealias DimensionResources = com.elnetra.base.R.dimen
