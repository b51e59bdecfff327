/*
 * Turns the Camera2 open callbacks into the result of a cancellable coroutine. onOpened resumes it
 * with the device, while onError and onDisconnected resume it with an AnalyticsException that
 * wraps a RuntimeException and the view's debug info. Each callback resumes the coroutine only
 * while it is active, so a callback that arrives after cancellation or after an earlier resume
 * does not resume it again.
 */
package com.raldator.androidapp.presentation.record.camera

import android.hardware.camera2.CameraDevice
import com.raldator.androidapp.domain.exceptions.AnalyticsException
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import kotlin.coroutines.resumeWithException

class CameraDeviceCallback(
    val continuation: CancellableContinuation<CameraDevice>,
    val cameraId: String,
    val view: VideoCameraImplCamera2TextureView
) : CameraDevice.StateCallback() {

    override fun onError(device: CameraDevice, error: Int) {
        // Maps the StateCallback error code to text for the message, and any other code reads as
        // Unknown.
        val description = when (error) {
            ERROR_CAMERA_IN_USE -> "Camera in use"
            ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
            ERROR_CAMERA_DISABLED -> "Device policy"
            ERROR_CAMERA_DEVICE -> "Fatal (device)"
            ERROR_CAMERA_SERVICE -> "Fatal (service)"
            else -> "Unknown"
        }

        if (continuation.isActive) {
            continuation.resumeWithException(
                AnalyticsException(
                    RuntimeException("Camera $cameraId error: ($error) $description"),
                    view.getDebugInfo()
                )
            )
        }
        // The device is closed even when the continuation was already resumed, such as when an
        // error arrives after onOpened.
        device.close()
    }

    /**
     * Disconnection is logged, closes the device and fails the continuation if it is still pending.
     */
    override fun onDisconnected(device: CameraDevice) {
        Logger.warn("Camera $cameraId has been disconnected")
        if (continuation.isActive) {
            continuation.resumeWithException(
                AnalyticsException(
                    RuntimeException("Camera $cameraId disconnected"),
                    view.getDebugInfo()
                )
            )
        }
        device.close()
    }

    override fun onOpened(device: CameraDevice) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(device))
        } else {
            // No one will receive the device once the waiting coroutine is gone, so it is closed
            // here.
            device.close()
        }
    }

}
