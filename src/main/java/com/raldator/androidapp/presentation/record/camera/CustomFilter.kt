package com.raldator.androidapp.presentation.record.camera

/**
 * A colour filter of the filters camera: colour adjustments (brightness, contrast, saturation), a tint of some
 * strength, and optional sepia and hue passes with their parameters. The GPU draws it; the values are only kept
 * here.
 */
class CustomFilter private constructor(val builder: Builder) : z5.a_2() {

    class Builder {
        var brightness = 1f
        var contrast = 0f
        var saturation = 1f
        var tintStrength = 0f
        var tint = Triple(255, 255, 255)
        var sepiaParameter: Parameter? = null
        var hueParameter: Parameter? = null
        val filters = mutableListOf<Filter>()

        fun setColorAdjustments(brightness: Float, contrast: Float, saturation: Float) {
            this.brightness = brightness
            this.contrast = contrast
            this.saturation = saturation
        }

        fun setTint(strength: Float, red: Int, green: Int, blue: Int) {
            tintStrength = strength
            tint = Triple(red, green, blue)
        }

        fun addFilter(filter: Filter) {
            filters.add(filter)
        }

        fun build(): CustomFilter = CustomFilter(this)

        enum class Filter { SEPIA, HUE }

        /** A filter's value with its range and default. */
        data class Parameter(val value: Float, val min: Float, val max: Float, val default: Float)

        companion object {
            fun createParameter(value: Float, min: Float, max: Float, default: Float) = Parameter(value, min, max, default)
        }
    }
}
