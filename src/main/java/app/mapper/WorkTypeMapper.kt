/*
 * Converts inspection work types to and from their snake_case wire strings; any unknown or null
 * string reads as NONE.
 */
package app.mapper

import com.raldator.androidapp.domain.entity.MpiLine

fun parseWorkType(value: String?): MpiLine.WorkType = when (value) {
    "checked_and_okay" -> MpiLine.WorkType.CHECKED_AND_OKAY
    "attention_recommended" -> MpiLine.WorkType.ATTENTION_RECOMMENDED
    "attention_required" -> MpiLine.WorkType.ATTENTION_REQUIRED
    else -> MpiLine.WorkType.NONE
}

fun MpiLine.WorkType.toWireValue(): String = when (this) {
    MpiLine.WorkType.CHECKED_AND_OKAY -> "checked_and_okay"
    MpiLine.WorkType.ATTENTION_RECOMMENDED -> "attention_recommended"
    MpiLine.WorkType.ATTENTION_REQUIRED -> "attention_required"
    // NONE writes as an empty string, which parseWorkType reads back as NONE through its else
    // branch.
    MpiLine.WorkType.NONE -> ""
}
