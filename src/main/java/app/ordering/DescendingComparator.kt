package app.ordering

/**
 * A [Comparator] that sorts elements in descending order.
 */
internal object DescendingComparator : Comparator<Comparable<Any>> {
  /**
   * Arguments are swapped, b before a, which gives descending order.
   */
  override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

  override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
