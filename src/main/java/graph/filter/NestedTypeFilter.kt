/*
 * Accepts a screen item only when its current destination is a NestedGraph whose child is an
 * ActivityDestination. A null current yields false.
 */
package graph.filter

import predicate.ScreenDescriptor
import screen.ScreenItem
import destination.ActivityDestination
import destination.NestedGraph

object NestedTypeFilter : ScreenDescriptor {
    override fun invoke(item: ScreenItem): Boolean =
        item.navigation.current?.let {
            it is NestedGraph && it.child is ActivityDestination
        } ?: false
}
