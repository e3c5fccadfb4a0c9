/*
 * Lets code name the base module's dimension resources as res.DimensionResources.
 */
package res

typealias DimensionResources = com.elnetra.base.R.dimen
