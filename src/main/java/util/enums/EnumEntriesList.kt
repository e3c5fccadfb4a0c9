package util.enums

/**
 * A read-only list view over a fixed array of enum constants.
 */
class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>,
) : AbstractList<E>(), java.io.Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Looking up by ordinal keeps this constant-time, which relies on the array holding constants
     * in ordinal order.
     */
    override fun contains(element: E): Boolean {
        // An element is present only if it sits at its own ordinal
        return entries.getOrNull(element.ordinal) == element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // Without a match at the ordinal the result is -1, even if the constant sits elsewhere in
        // the array.
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Each constant appears at most once at its ordinal, so the first and last index coincide.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
