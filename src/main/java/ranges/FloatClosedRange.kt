/*
 * Closed Float range that coerceInComparable handles through lessThanOrEqual; every empty range
 * equals every other and hashes to -1.
 */
package ranges

/**
A range of values of type [Float].
 */
internal class FloatClosedRange(override val start: Float, override val endInclusive: Float) : ComparableClosedRange<Float> {

    override fun lessThanOrEqual(a: Float, b: Float): Boolean = a <= b

    override fun equals(other: Any?): Boolean {
        return other is FloatClosedRange && (isEmpty() && other.isEmpty() ||
                       start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    /**
     * Negated so that a NaN bound counts as empty: for NaN..1f, start <= endInclusive is false.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun toString(): String = "$start..$endInclusive"
}
