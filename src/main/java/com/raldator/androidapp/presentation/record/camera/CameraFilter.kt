/*
 * Lists the selectable camera filter presets, with ORIGINAL first.
 */
package com.raldator.androidapp.presentation.record.camera

enum class CameraFilter {
    ORIGINAL,
    VIVID_WARM,
    VIVID_COOL,
    DRAMATIC_WARM,
    DRAMATIC_COOL,
    FADE,
    RETRO
}
