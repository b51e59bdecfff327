/*
 * Names two recording orientations as plain constants that carry no data.
 */
package com.raldator.androidapp.domain.entity.preferences

enum class RecordingOrientation {
    SQUARE,
    LANDSCAPE
}
