/*
 * Opens the owner's camera and starts its preview in a fixed order: choose the video size, size
 * the texture view, configure its transform, open the device and wait for it, start the preview,
 * then work out the display orientation. The ready and opened flags are set only after every step
 * succeeds. Coroutine cancellation is rethrown, and any other exception is passed to the record
 * fragment's handleError.
 */
package com.raldator.androidapp.presentation.record.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import java.util.concurrent.CancellationException

class InitializeCameraCoroutine(
    val owner: VideoCameraImplCamera2TextureView,
    val orientation: Int,
    val height: Int
) {
    suspend fun run() {
        try {
            Logger.debug("initializeCamera() called")
            // This flag is cleared first so that a failure in any later step leaves the camera
            // marked not ready.
            owner.cameraReady = false

            val chosen = VideoSizeChooser.chooseVideoSize2(
                owner.videoQuality, owner.recordingOrientation, owner.getCameraCharacteristics()
            )

            owner.cameraSize = chosen

            // The texture view's aspect ratio takes the preview size with width and height swapped
            val previewHeight = chosen.height
            val previewWidth = owner.cameraSize.width
            if (previewHeight < 0 || previewWidth < 0) {
                throw IllegalArgumentException("Size cannot be negative.")
            }
            // Chosen sizes are always landscape, so a size of 1920x1080 gives a 1080:1920 ratio
            // here.
            owner.textureView.ratioWidth = previewHeight
            owner.textureView.ratioHeight = previewWidth
            owner.textureView.requestLayout()

            VideoCameraImplCamera2TextureView.configureTransform(owner, orientation, height)

            val cameraManager = owner.cameraManager
            val id = owner.cameraLens.cameraId
            val handler = owner.cameraHandler
            // Suspends until CameraDeviceCallback resumes with the device or with an exception,
            // which the catch below forwards.
            val camera = suspendCancellableCoroutine<CameraDevice> { cont ->
                cameraManager.openCamera(id, CameraDeviceCallback(cont, id, owner), handler)
            }

            owner.cameraDevice = camera

            VideoCameraImplCamera2TextureView.startPreview(owner)

            val sensorOrientation = owner.getCameraCharacteristics()[CameraCharacteristics.SENSOR_ORIENTATION]!!

            // A sensor orientation of 90 gives 90 for SQUARE and 180 for LANDSCAPE.
            owner.displayOrientation = when (owner.recordingOrientation) {
                RecordingOrientation.SQUARE -> sensorOrientation
                RecordingOrientation.LANDSCAPE -> sensorOrientation + 90
            }

            // Finalize
            owner.cameraReady = true
            owner.cameraOpened = true
        } catch (e: Exception) {
            if (e is CancellationException) throw e // Rethrow cancellation, no-action

            owner.recordFragment.handleError(e)
        }
    }

}
