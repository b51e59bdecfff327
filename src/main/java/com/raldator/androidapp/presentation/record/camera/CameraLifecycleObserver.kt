/*
 * Releases the camera when the lifecycle owner pauses and sets resumePending; on resume the camera
 * is set up again only while that flag is true.
 */
package com.raldator.androidapp.presentation.record.camera

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CameraLifecycleObserver(
    private val camera: GpuVideoCamera,
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        camera.releaseCamera2()
        camera.resumePending = true
    }

    override fun onResume(owner: LifecycleOwner) {
        if (camera.resumePending) {
            camera.setupCamera()
        }
    }
}
