/*
 * Opens the camera for a VideoCameraImplCamera2TextureView once its TextureView can show frames.
 */
package com.raldator.androidapp.presentation.record.camera;

public final class ConfigureCameraPreviewRunnable implements Runnable {
    public final VideoCameraImplCamera2TextureView camera;

    public ConfigureCameraPreviewRunnable(VideoCameraImplCamera2TextureView camera) {
        this.camera = camera;
    }

    @Override
    public final void run() {
        VideoCameraImplCamera2TextureView camera = this.camera;
        // If the surface already exists, the camera opens now at the view's size; otherwise the
        // camera's listener is installed to open it when the surface becomes available.
        if (camera.getTextureView().isAvailable()) {
            camera.openCameraDevice(camera.getTextureView().getWidth(), camera.getTextureView().getHeight());
        } else {
            camera.getTextureView().setSurfaceTextureListener(camera.getCameraSurfaceTextureListener());
        }
    }
}
