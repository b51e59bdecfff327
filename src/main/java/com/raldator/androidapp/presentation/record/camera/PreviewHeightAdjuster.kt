/*
 * When run, sets the preview container's height to its current width times ratio, e.g. width 1080
 * with ratio 0.75 gives 810.
 */
package com.raldator.androidapp.presentation.record.camera

import android.view.View
import android.view.ViewGroup

internal class PreviewHeightAdjuster(
    private val gpuVideoCamera: GpuVideoCamera,
    private val ratio: Float
) : Runnable {
    override fun run() {
        val cameraView: View = gpuVideoCamera.previewContainer
        val params = cameraView.layoutParams as ViewGroup.LayoutParams
        // The product is truncated toward zero, and a container not yet laid out has width 0, so
        // its height becomes 0.
        params.height = (gpuVideoCamera.previewContainer.width * ratio).toInt()
        cameraView.layoutParams = params
    }
}
