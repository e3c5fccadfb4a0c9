package app.ordering

/**
 * A [Comparator] that sorts elements in ascending order.
 */
internal object AscendingComparator : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

  /**
   * reversed() returns the paired object, so a double reversal gives back this one.
   */
  override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
