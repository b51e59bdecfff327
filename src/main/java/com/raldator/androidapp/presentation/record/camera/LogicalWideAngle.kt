package com.raldator.androidapp.presentation.record.camera

import androidx.camera.core.Camera

/**
 * A logical wide-angle lens is the back camera zoomed out to its smallest ratio; the zoom is set
 * 50 ms after binding, once the camera takes control requests.
 */
suspend fun getCameraCoroutine(camera: Camera) = GetCameraCoroutine(camera).fetchCamera()
