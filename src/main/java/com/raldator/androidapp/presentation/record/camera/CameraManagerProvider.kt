/*
 * A callable provider that looks up the CameraManager system service through the view's
 * application context on every call.
 */
package com.raldator.androidapp.presentation.record.camera

import android.content.Context
import android.hardware.camera2.CameraManager

class CameraManagerProvider(
    val view: VideoCameraImplCamera2TextureView
) : () -> CameraManager {
    override fun invoke(): CameraManager {
        return view.context.applicationContext
            .getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
}
