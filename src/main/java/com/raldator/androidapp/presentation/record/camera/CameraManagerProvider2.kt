/*
 * Supplies the system CameraManager on each call, looked up through the application context of the
 * given GpuVideoCamera's activity.
 */
package com.raldator.androidapp.presentation.record.camera

import android.content.Context
import android.hardware.camera2.CameraManager

internal class CameraManagerProvider2(
    private val gpuVideoCamera: GpuVideoCamera,
) : () -> CameraManager {
    override fun invoke(): CameraManager {
        return gpuVideoCamera.activity.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
}
