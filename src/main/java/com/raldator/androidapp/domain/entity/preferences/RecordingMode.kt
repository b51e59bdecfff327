/*
 * Names two recording modes as plain constants that carry no data.
 */
package com.raldator.androidapp.domain.entity.preferences

enum class RecordingMode {
    SELF_EDIT,
    HANDS_FREE
}
