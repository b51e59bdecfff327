/*
 * Orders comparables ascending via compareTo; reversed() returns the ReverseOrder singleton.
 */
package app.util.ordering

import java.util.Comparator

object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
