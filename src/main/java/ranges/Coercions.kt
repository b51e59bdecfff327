package ranges

/**
Ensures that [value] is not less than the specified [minimumValue].

@return [value] if it's greater than or equal to the [minimumValue], otherwise the [minimumValue].
*/
internal fun coerceAtLeastFloat(value: Float, minimumValue: Float): Float {
    // A NaN value or minimum fails the comparison, so the value comes back unchanged.
    return if (value < minimumValue) minimumValue else value
}

internal fun coerceAtLeastLong(value: Long, minimumValue: Long): Long {
    return if (value < minimumValue) minimumValue else value
}

/**
Ensures that [value] is not greater than the specified [maximumValue].

@return [value] if it's less than or equal to the [maximumValue], otherwise the [maximumValue].
*/
internal fun coerceAtMostFloat(value: Float, maximumValue: Float): Float {
    return if (value > maximumValue) maximumValue else value
}

internal fun coerceAtMostLong(value: Long, maximumValue: Long): Long {
    return if (value > maximumValue) maximumValue else value
}

/**
Ensures that [value] lies between [minimumValue] and [maximumValue].

@return [value] if it's in that range, or [minimumValue] if it is less, or [maximumValue] if it is greater.
*/
internal fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
    // The bounds are checked before the value. coerceInDouble(5.0, 0.0, 3.0) gives 3.0, while
    // swapped bounds throw even when the value already fits.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
Ensures that [value] lies between [minimumValue] and [maximumValue].

@return [value] if it's in that range, or [minimumValue] if it is less, or [maximumValue] if it is greater.
*/
internal fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
    // NaN fails every comparison here. A NaN value is returned as is, and NaN bounds never throw.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
Ensures that [value] lies between [minimumValue] and [maximumValue].

@return [value] if it's in that range, or [minimumValue] if it is less, or [maximumValue] if it is greater.
*/
internal fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
Ensures that [value] lies in the specified [range].

@return [value] if it's in the [range], or `range.start` if it is less than `range.start`, or `range.endInclusive` if it is greater than `range.endInclusive`.
*/
@Suppress("UNCHECKED_CAST")
internal fun coerceInIntRange(value: Int, range: IntRange): Int {
    // Ranges that compare their own bounds are coerced through that comparison.
    if ((range as Any) is ComparableClosedRange<*>) {
        return coerceInComparable(value, (range as Any) as ComparableClosedRange<Int>)
    }
    // An empty range has no value to return, so IntRange.EMPTY throws here for any input.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    if (value < range.start) return range.start
    if (value > range.endInclusive) return range.endInclusive
    return value
}

/**
Ensures that [value] lies between [minimumValue] and [maximumValue].

@return [value] if it's in that range, or [minimumValue] if it is less, or [maximumValue] if it is greater.
*/
internal fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
Ensures that [value] is within the specified range [range].

@return [value] if it's in the range, or [range].start if it is less than [range].start,
or [range].endInclusive if it is greater than [range].endInclusive.
 */
internal fun <T : Comparable<T>> coerceInComparable(value: T, range: ComparableClosedRange<T>): T {
    // For FloatClosedRange a NaN bound counts as empty, so it throws here.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")

    // A bound is returned only when the value is strictly outside it. A value equal to a bound, or
    // one that compares with neither bound, such as NaN, comes back itself.
    return if (range.lessThanOrEqual(value, range.start) && !range.lessThanOrEqual(range.start, value)) range.start
    else if (range.lessThanOrEqual(range.endInclusive, value) && !range.lessThanOrEqual(value, range.endInclusive)) range.endInclusive
    else value
}

/**
Returns a progression that goes over the same range with the given step.

@throws IllegalArgumentException if the step is non-positive.
 */
internal fun IntRange.stepBy(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The sign of the range's own step is kept. A range stepping by -1 with stepBy(2) steps by -2
    // over the same start and last.
    return IntProgression(start, last, if (this.step > 0) step else -step)
}

/**
Returns the range from this value up to, but not including, [to].
 */
internal infix fun Int.until(to: Int): IntRange {
    // to - 1 would wrap to Int.MAX_VALUE at Int.MIN_VALUE, so an empty range is returned instead.
    // For example, 5 until 8 is 5..7.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1, 1)
}
