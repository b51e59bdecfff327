/*
 * Int range over IntProgression with first and last as its bounds; equality and hash ignore step
 * and treat every empty range alike.
 */
package ranges

/**
A range of values of type `Int`, including both [start] and [endInclusive].
 */

internal class IntRange(start: Int, endInclusive: Int, step: Int): IntProgression(start, endInclusive, step), ClosedRange<Int> {
    override val start: Int get() = first

    override val endInclusive: Int get() = last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * 1 > 0 makes it empty; Int.until returns it when to is Int.MIN_VALUE.
         */
        val EMPTY: IntRange = IntRange(1, 0, 1)
    }
}
