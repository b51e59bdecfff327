package com.raldator.androidapp.presentation.record.camera

import holder.CameraHolder
import kotlinx.coroutines.delay

class GetCameraCoroutine(val provider: CameraHolder) {
    suspend fun fetchCamera() {
        // Waits 50 ms without blocking the thread before the controller is updated.
        delay(50)
        provider.camera.controller.update()
    }
}
