/*
 * Puts four comparison strategies behind one Comparator, chosen by kind in compare(). It orders
 * documents by a list of SortOrder entries, orders listed items by the string form of a selected
 * value, delegates to a two-argument function, or ranks values through TypeRanking with the class
 * name as tie-break. The criteria object is cast without checks, so its type must match kind.
 */
package query

import items.ListedItem
import model.Document
import model.DocumentField
import model.Values
import ordering.SortDirections
import ranking.TypeRanking
import util.Assertions

class QueryComparator(private val criteria: Any?, private val kind: Int) :
    Comparator<Any?> {

    /**
     * This constructor builds the document ordering and requires a key entry, so that documents
     * with different keys can still be told apart when every other field ties.
     */
    constructor(sortOrder: List<SortOrder>) : this(sortOrder, 0) {
        require(sortOrder.any { it.field == DocumentField.KEY }) {
            "QueryComparator needs to have a key ordering"
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                val left = o1 as Document
                val right = o2 as Document
                // Entries are tried in order and the first non-zero result wins. A tie on the
                // first field falls through to the next entry.
                for (item in criteria as List<*>) {
                    val order = item as SortOrder
                    var cmp: Int
                    val field = order.field
                    val direction = order.direction
                    if (field == DocumentField.KEY) {
                        // Ordering on the key compares the document keys directly.
                        cmp =
                            SortDirections.comparisonModifier(direction) * left.key.compareTo(
                                right.key
                            )
                    } else {
                        val leftValue = left.data.valueAt(field)
                        val rightValue = right.data.valueAt(field)

                        // Both documents must hold a value at every non-key field being sorted on.
                        Assertions.verify(
                            leftValue != null && rightValue != null,
                            "Trying to compare documents on fields that don't exist."
                        )
                        cmp = SortDirections.comparisonModifier(direction) * Values.compare(
                            leftValue, rightValue
                        )
                    }
                    if (cmp != 0) {
                        return cmp
                    }
                }
                return 0
            }
            1 -> {
                val leftItem = o1 as ListedItem
                val selector = criteria as (ListedItem) -> Any
                // Both sides are compared as strings, so numbers sort lexically: "10" comes before
                // "9".
                val o3 = selector.invoke(leftItem).toString()
                val rightItem = o2 as ListedItem
                val o4 = selector.invoke(rightItem).toString()

                return compareValues(o3, o4)
            }
            2 -> {
                return (criteria as (Any?, Any?) -> Int).invoke(o1, o2)
            }
            else -> {
                val ranking = criteria as TypeRanking
                val left = ranking.rankOf(o1)
                val right = ranking.rankOf(o2)
                val diff = left - right
                // Equal ranks fall back to the class name, so values of different classes with the
                // same rank still get a fixed order. Both values must be non-null on this path.
                return if (diff == 0) {
                    o1!!.javaClass.name.compareTo(o2!!.javaClass.name)
                } else diff
            }
        }
    }
}
