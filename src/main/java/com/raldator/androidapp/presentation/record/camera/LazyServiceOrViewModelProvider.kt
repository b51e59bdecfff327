/*
 * Defers building a dependency until invoked and picks it by kind. Kind 0 fetches the system
 * CameraManager through the CameraX implementation's context. Any other kind builds a browser
 * state factory from the fragment's view-model factory and navigation arguments.
 */
package com.raldator.androidapp.presentation.record.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import com.raldator.androidapp.presentation.browsers.video.BrowserStateFactoryAdapter
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserFragment

/**
 * If the source does not match its kind, invoke fails with a ClassCastException.
 */
class LazyServiceOrViewModelProvider(val kind: Int, val source: Any) : () -> Any {
        override fun invoke(): Any = when (kind) {
            0 -> {
                (source as VideoCameraImplCameraX).context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            }
            else -> {
                val fragment = source as VideoBrowserFragment
                BrowserStateFactoryAdapter(fragment.viewModelFactory, fragment.navArgs.type, fragment.navArgs.remainingTime)
            }
        }
    }
