package com.raldator.androidapp.presentation.record.camera;

/**
 * Starts the preview now if the texture is ready, or later via the camera's preview listener.
 */
public final class ConfigureCameraPreviewRunnable implements Runnable {
    public final VideoCameraImplCamera2TextureView camera;

    public ConfigureCameraPreviewRunnable(VideoCameraImplCamera2TextureView camera) {
        this.camera = camera;
    }

    @Override
    public final void run() {
        VideoCameraImplCamera2TextureView camera = this.camera;
        // If the surface is not ready its size is not yet usable, so opening waits for the
        // listener.
        if (camera.textureView.isAvailable()) {
            camera.openCamera(camera.textureView.getWidth(), camera.textureView.getHeight());
        } else {
            camera.textureView.setSurfaceTextureListener(camera.previewListener);
        }
    }
}
