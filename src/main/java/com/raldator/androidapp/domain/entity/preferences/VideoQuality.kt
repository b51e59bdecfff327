/*
 * Gives each quality level a main height and an alternate height, and builds frame sizes from
 * them. The width is the height times 16/9 or 4/3, truncated to an int. For HIGH this gives
 * 1280x720 for 16:9, 1280x960 for big 4:3 and 960x720 for small 4:3. MEDIUM gives 853x480 and
 * 640x480.
 */
package com.raldator.androidapp.domain.entity.preferences

import android.util.Size

enum class VideoQuality(private val height: Int, private val alternateHeight: Int) {
    MEDIUM(480, 480),
    HIGH(720, 960);

    fun getHeight(): Int {
        return height
    }

    fun get169Size(): Size {
        return Size((height * RATIO_LONG).toInt(), height)
    }

    fun get43BigSize(): Size {
        return Size((alternateHeight * RATIO_SHORT).toInt(), alternateHeight)
    }

    fun get43SmallSize(): Size {
        return Size((height * RATIO_SHORT).toInt(), height)
    }

    companion object {
        /**
         * The float 9f makes this floating-point division; 16 / 9 alone would be integer 1.
         */
        private const val RATIO_LONG = 16 / 9f
        private const val RATIO_SHORT = 4 / 3f

    }
}
