/*
 * Defines the recording camera contract as a lifecycle observer, covering recording control,
 * flash, binding and preview, along with enums for cancel reasons, lens choice and flash state.
 */
package com.raldator.androidapp.presentation.record.camera

import android.annotation.SuppressLint

interface VideoCamera : androidx.lifecycle.LifecycleObserver {

    enum class CancelEvent {
        VIDEO_DURATION,
        ERROR
    }

    /**
     * CameraXLensProvider maps BACK_WIDE_ANGLE to the default back camera when no wide lens
     * exists.
     */
    enum class CameraFace {
        FRONT,
        BACK,
        BACK_WIDE_ANGLE
    }

    enum class FlashMode {
        ON,
        OFF
    }

    fun startRecording()
    fun stopRecording()
    fun pauseRecording()
    fun resumeRecording()
    fun isRecording(): Boolean
    fun setFlashMode(flashMode: FlashMode)
    fun unbindAll()

    @SuppressLint("MissingPermission")
    fun openCamera(filePath: String)
    fun releaseCamera()
    fun startPreview2()

}
