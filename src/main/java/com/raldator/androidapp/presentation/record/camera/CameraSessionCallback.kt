/*
 * Bridges capture session configuration to a continuation. A configured session resumes it with
 * success, and a failed configuration resumes it with a RuntimeException that names the device's
 * ID.
 */
package com.raldator.androidapp.presentation.record.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import kotlin.coroutines.Continuation

class CameraSessionCallback(
    val continuation: Continuation<CameraCaptureSession>,
    val device: CameraDevice
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        continuation.resumeWith(Result.success(session))
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        val err = RuntimeException("Camera ${device.id} session configuration failed")
        continuation.resumeWith(Result.failure(err))
    }

}
