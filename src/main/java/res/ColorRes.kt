/*
 * Lets code name the base module's color resources as res.ColorRes.
 */
package res

typealias ColorRes = com.elnetra.base.R.color
