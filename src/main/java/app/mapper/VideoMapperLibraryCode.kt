/*
 * Standalone helpers: slicing text around a text-field value, a check that a scroll axis has a
 * bounded maximum, building float animation states, and deriving a property name from an accessor
 * name. The companion functions share no state and need no call order; each result depends only on
 * its arguments. Only zza reads the instance, whose type number picks which supplier's value it
 * returns.
 */
package app.mapper

import animation.Converters
import animation.FloatVector
import animation.ValueState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.C_2
import androidx.compose.ui.text.b_2
import androidx.compose.ui.text.input.L_2
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.measurement.internal.O_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import layout.ConstraintValues
import naming.CaseHelpers

/**
 * Merged library code that came along inside VideoMapper: Compose text-field, scroll and animation
 * helpers, a GMS measurement flag supplier and kotlin-reflect property names. Reached by nothing, and
 * the build leaves it out (the libraries are not served).
 */
class VideoMapperLibraryCode(val type: Int) : O_2 {

    companion object {
        /**
         * Starts at C_2.d(value.b) and takes up to length characters. The end is capped by
         * value.a.x.length, so with start 5, length 100 and a length of 20 there, the range is
         * 5..20.
         */
        fun getTextAfterCursor(value: L_2, length: Int): b_2 {
            val text = value.a
            val start = C_2.d(value.b)
            val end = (start + length).coerceAtMost(value.a.x.length)
            return text.subSequence(start, end)
        }

        fun checkScrollableConstraints(
            constraints: Long,
            orientation: Orientation
        ) {
            // Only the scroll axis is checked. A vertical scroller may have an unbounded width,
            // and a horizontal one an unbounded height.
            if (orientation == Orientation.Vertical) {
                // A maximum of Int.MAX_VALUE counts as infinite here. check then throws
                // IllegalStateException with the message below.
                check(ConstraintValues.maxHeight(constraints) != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum height " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyColumn and Column(Modifier.verticalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyColumn scope. " +
                            "There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above the " +
                            "scrolling container."
                }
            } else {
                check(ConstraintValues.maxWidth(constraints) != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum width " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyRow and Row(Modifier.horizontalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyRow scope. " +
                            "There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above the " +
                            "scrolling container."
                }
            }
        }

        /**
         * The converter, both frame times and the running flag are carried over. Only the value
         * and the velocity change. With the defaults, the copy holds the state's current value and
         * velocity.
         */
        fun copy(
            state: ValueState<Float, FloatVector>,
            value: Float = state.valueHolder.value,
            velocity: Float = (state.velocityVector as FloatVector).value
        ): ValueState<Float, FloatVector> =
            ValueState(
                state.typeConverter,
                value,
                FloatVector(velocity),
                state.lastFrameTime,
                state.finishedTime,
                state.isRunning
            )

        // Derives a property name from an accessor name that starts with the given prefix
        fun getPropertyNameCandidate(
            getterName: f_2,
            prefix: String,
            suffix: String? = null,
            decapitalize: Boolean = true
        ): f_2? {
            // Whenever getterName.y is set, no name is derived.
            if (getterName.y) {
                return null
            }

            val identifier = getterName.f()

            // Rejects names that lack the prefix, that are only the prefix, or that have a
            // lowercase letter right after it. With prefix "get", "getter" gives null because of
            // 't', and "get" gives null.
            if (!identifier.startsWith(prefix) || identifier.length == prefix.length || identifier[prefix.length] in 'a'..'z') return null
            if (suffix != null) {
                // With a suffix, the rest after the prefix is appended to it without case changes
                // or the validity check at the end.
                val result = f_2.l(suffix + identifier.substring(prefix.length))
                return result
            }
            if (!decapitalize) {
                return getterName
            }
            val id = identifier.substring(prefix.length)
            val decapitalized = if (id.isNotEmpty() && CaseHelpers.isUpperCaseAt(
                    0,
                    id
                )
            ) {
                // Two leading capitals mean a run of capitals. With prefix "get" and identifier
                // "getURLValue", id is "URLValue". Its first non-capital is at index 4, so "URL"
                // is lowercased except for its last letter, giving "urlValue".
                if (id.length != 1 && CaseHelpers.isUpperCaseAt(
                        1,
                        id
                    )
                ) {
                    val indexRange: kotlin.ranges.IntRange? = kotlin.ranges.IntRange(
                        0,
                        id.length - 1
                    )

                    val index: Int? = indexRange?.find { i -> !CaseHelpers.isUpperCaseAt(
                        i,
                        id
                    ) }

                    // A leading run of capitals is lowercased except for its last letter
                    if (index != null) {
                        // index is at least 1, because id[0] is a capital, so index - 1 is never
                        // negative.
                        CaseHelpers.lowercase(id.substring(0, index - 1)) + id.substring(index - 1)
                    } else {
                        // No non-capital was found, so every letter is lowercased: "URL" becomes
                        // "url".
                        CaseHelpers.lowercase(id)
                    }
                } else if (id.isNotEmpty() && id[0] in 'A'..'Z') {
                    // This is reached when id has one letter or a single leading capital. "Value"
                    // becomes "value".
                    id[0].lowercaseChar() + id.substring(1)
                } else {
                    id
                }
            } else {
                id
            }
            // The derived name must pass f_2.m before f_2.l builds it. Otherwise the result is
            // null.
            if (!f_2.m(decapitalized)) return null
            return f_2.l(decapitalized)
        }

        fun getSelectedText(value: L_2): b_2 {
            // Runs from C_2.e to C_2.d of value.b, the same two values that getTextBeforeCursor
            // and getTextAfterCursor start from.
            return value.a.subSequence(C_2.e(value.b), C_2.d(value.b))
        }

        fun getTextBeforeCursor(value: L_2, length: Int): b_2 {
            val start = C_2.e(value.b)
            val end = start
            // The start is clamped at 0. With 3 before the cursor and length 10, the range is
            // 0..3.
            return value.a.subSequence(maxOf(0, start - length), end)
        }

        /**
         * Both frame times are Long.MIN_VALUE and the running flag is false. The velocity defaults
         * to 0.
         */
        fun createFloatState(value: Float, initialVelocity: Float = 0f) =
            ValueState(
                Converters.floatConverter,
                value,
                FloatVector(initialVelocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )
    }


    /**
     * Only type 4 reads the k5_2 supplier. Every other type number reads r5_2. A supplier value of
     * another class makes the cast throw ClassCastException.
     */
    override fun zza(): Any? = when (type) {
        4 -> (k5_2.y.get() as j5_2).h()
        else -> (r5_2.y.get() as u5_2).b()
    }
}
