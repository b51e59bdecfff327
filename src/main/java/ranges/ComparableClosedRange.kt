package ranges

/**
A [ClosedRange] that compares its values with [lessThanOrEqual].
*/
internal interface ComparableClosedRange<T: Comparable<T>> : ClosedRange<T> {
    /**
    Returns true if [a] is less than or equal to [b].
    */
    fun lessThanOrEqual(a: T, b: T): Boolean
}
