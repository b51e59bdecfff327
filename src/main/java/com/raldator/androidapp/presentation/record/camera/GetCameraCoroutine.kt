/*
 * After waiting 50 ms, sets the zoom to the camera's minimum ratio, or to 1 when there is no zoom
 * state.
 */
package com.raldator.androidapp.presentation.record.camera

import androidx.camera.core.Camera
import kotlinx.coroutines.delay

class GetCameraCoroutine(val provider: Camera) {
    suspend fun fetchCamera() {
        delay(50)
        provider.cameraControl.setZoomRatio(provider.cameraInfo.zoomState.value?.minZoomRatio ?: 1f)
    }
}
