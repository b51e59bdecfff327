package com.raldator.androidapp.presentation.record.camera

import android.hardware.camera2.CameraCharacteristics
import android.media.MediaRecorder
import android.util.Size
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import logging.Logger
import kotlin.math.abs

object VideoSizeChooser {

    /**
     * Given [videoQuality] and [recordingOrientation] attempt to select the preferred resolution
     * from the combined list of device resolutions that also support video size.
     *
     * If an exact match cannot be found, try to fallback to the nearest closest size available in
     * terms of resolution.
     */
    fun chooseVideoSize2(
        videoQuality: VideoQuality,
        recordingOrientation: RecordingOrientation,
        characteristics: CameraCharacteristics
    ): Size {
        // Any exception thrown here reaches the caller, which reports it as an initialization
        // error.
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?: throw RuntimeException("Cannot get available preview/video sizes")

        val outputSizes = map.getOutputSizes(MediaRecorder::class.java)
            ?: throw RuntimeException("Cannot get available preview/video sizes")
        // Sizes are turned to landscape so they compare equal to the quality sizes however the
        // device reports them, e.g. 1080x1920 becomes 1920x1080.
        val videoSupportedSizes = outputSizes.asIterable().map {
            if (it.width >= it.height) it else Size(it.height, it.width) // Force landscape orientation
        }
        // Holds all three sizes of every quality. It is only used with contains(), so duplicates
        // do no harm.
        val videoPreferredSizes = VideoQuality.values().fold(ArrayList<Size>()) { acc, vq ->
            acc.addAll(listOf(vq.get169Size(), vq.get43BigSize(), vq.get43SmallSize()))
            acc
        }

        // Preferred resolution order:
        // * Match exact result size, in the orientation's order of preference
        // * Match the tallest supported size among the sizes of all video qualities
        // * Match nearest resolution from video supported options (see how `distanceCost()` works)
        // * Do not proceed and throw exception
        val result = when (recordingOrientation) {
            // SQUARE tries the 4:3 sizes first, small before big, and 16:9 last.
            RecordingOrientation.SQUARE ->
                videoSupportedSizes.firstOrNull { it == videoQuality.get43SmallSize() }
                    ?: videoSupportedSizes.firstOrNull { it == videoQuality.get43BigSize() }
                    ?: videoSupportedSizes.firstOrNull { it == videoQuality.get169Size() }
            RecordingOrientation.LANDSCAPE ->
                videoSupportedSizes.firstOrNull { it == videoQuality.get169Size() }
                    ?: videoSupportedSizes.firstOrNull { it == videoQuality.get43SmallSize() }
                    ?: videoSupportedSizes.firstOrNull { it == videoQuality.get43BigSize() }
        } ?: videoSupportedSizes.filter { videoPreferredSizes.contains(it) }
            .maxByOrNull { it.height }
        ?: videoSupportedSizes.minByOrNull { distanceCost(it, videoQuality) }
        ?: throw RuntimeException("Cannot find a suitable resolution size")

        Logger.debug("chooseVideoSize() returned: $result")
        return result
    }

    /**
     * Cost of how far [size] is from the sizes of [videoQuality]: the smallest width difference
     * to its 16:9, 4:3 big and 4:3 small sizes plus the smallest height difference to its 16:9
     * and 4:3 big sizes.
     */
    private fun distanceCost(size: Size, videoQuality: VideoQuality): Int {
        // Cost example: if the nearest width is 40 off and the nearest height 60 off, the cost is
        // 100. The !! cannot fail because both lists always have elements.
        val widthDiff = listOf(
            abs(size.width - videoQuality.get169Size().width),
            abs(size.width - videoQuality.get43BigSize().width),
            abs(size.width - videoQuality.get43SmallSize().width)
        ).minOrNull()!!
        val heightDiff = listOf(
            abs(size.height - videoQuality.get169Size().height),
            abs(size.height - videoQuality.get43BigSize().height)
        ).minOrNull()!!
        return widthDiff + heightDiff
    }
}
