/*
 * Orders comparables descending by swapping compareTo operands; reversed() yields NaturalOrder.
 */
package app.util.ordering

import java.util.Comparator

object ReverseOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
