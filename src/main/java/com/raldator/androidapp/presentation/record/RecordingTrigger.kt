/*
 * Four recording trigger values, NOTHING among them, as a plain enum.
 */
package com.raldator.androidapp.presentation.record

enum class RecordingTrigger {
    NOTHING,
    PREVIEW,
    RECORD_BUTTON,
    VOLUME_BUTTON
}
