/*
 * Holds shared filter presets, each created once when the object is first used. Every preset
 * except defaults sets up a CustomFilter.Builder inside apply and then builds it. The sepia and
 * hue presets also set their own parameter and add a matching filter kind before build.
 */
package com.raldator.androidapp.presentation.record.camera

import filters.DefaultFilter

object CameraFilters {
    /**
     * This is the only preset that is not built from CustomFilter.Builder.
     */
    val defaults = DefaultFilter()
    val brightFilter = CustomFilter.Builder().apply {
        setColorAdjustments(1.3f, 0.1f, 0.9f)
    }.build()
    val softFilter = CustomFilter.Builder().apply {
        setColorAdjustments(0.8f, 0.1f, 1.0f)
    }.build()
    val creamFilter = CustomFilter.Builder().apply {
        setTint(1f, 255, 255, 220)
        setColorAdjustments(1.3f, 0.1f, 1f)
    }.build()
    val coolFilter = CustomFilter.Builder().apply {
        setTint(0.4f, 127, 187, 227)
        setColorAdjustments(1.36f, 0.05f, 1.1f)
    }.build()
    val sepiaFilter = CustomFilter.Builder().apply {
        setTint(0.56f, 274, 176, 153)
        setColorAdjustments(1.2f, 0.05f, 1.1f)
        sepiaParameter = CustomFilter.Builder.createParameter(0.2f, 0.0f, 1F, 0.0f)
        addFilter(CustomFilter.Builder.Filter.SEPIA)
    }.build()
    val hueFilter = CustomFilter.Builder().apply {
        setTint(0.1f, 243, 106, 188)
        setColorAdjustments(1.3f, 0.1f, 1.05f)
        hueParameter = CustomFilter.Builder.createParameter(0.3f, 0.0f, 100f, 0.0f)
        addFilter(CustomFilter.Builder.Filter.HUE)
    }.build()
}
