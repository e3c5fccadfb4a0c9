/*
 * Wraps the array's own iterator so reads pass straight through, while remove always throws
 * UnsupportedOperationException, so the array cannot be changed through it.
 */
package app.collections

/**
 * Iterator over the elements of an array.
 */
class ArrayIterator(array: Array<Any?>) : MutableIterator<Any?> {
    private val iterator = array.iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): Any? {
        return iterator.next()
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
