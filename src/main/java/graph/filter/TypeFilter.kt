/*
 * Accepts items whose current destination is an ActivityDestination or any NestedGraph, whatever
 * its child. A null current yields false.
 */
package graph.filter

import predicate.ScreenDescriptor
import screen.ScreenItem
import destination.ActivityDestination
import destination.NestedGraph

object TypeFilter : ScreenDescriptor {
    override fun invoke(item: ScreenItem): Boolean =
        item.navigation.current?.let {
            it is ActivityDestination || it is NestedGraph }?:false
}
