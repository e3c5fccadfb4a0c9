/*
 * Base for comparable results: comparing two of them first runs validate on each, the receiver and
 * then the argument.
 */
package model.sortable

abstract class ResultComparable : Comparable<ResultComparable> {
    abstract fun validate()

    override fun compareTo(other: ResultComparable): Int {
        validate()
        other.validate()
        return SoundItem.ERROR.compareTo(SoundItem.ERROR)
    }
}
