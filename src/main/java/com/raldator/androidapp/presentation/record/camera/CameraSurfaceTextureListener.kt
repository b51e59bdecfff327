/*
 * Forwards TextureView surface events to the owning Camera2 view. A newly available surface opens
 * the camera device at its size, a resize recomputes the transform, and per-frame updates are
 * ignored.
 */
package com.raldator.androidapp.presentation.record.camera

import android.graphics.SurfaceTexture
import android.view.TextureView

class CameraSurfaceTextureListener(val owner: VideoCameraImplCamera2TextureView) : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) { owner.openCameraDevice(width, height) }
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = VideoCameraImplCamera2TextureView.configureTransform(owner, width, height)
        /**
         * Returning true lets the TextureView release the SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = true
        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
    }
