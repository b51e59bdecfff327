/*
 * Supplies the CameraManager system service for the held VideoCameraImplCameraX, looking it up
 * through ContextCompat from that camera's context each time invoke is called.
 */
package com.raldator.androidapp.presentation.record.camera;

import functions.Action0;

import android.hardware.camera2.CameraManager;

import androidx.core.content.ContextCompat;

public final class CameraServiceSupplier implements Action0 {
    public final VideoCameraImplCameraX camera;

    public CameraServiceSupplier(VideoCameraImplCameraX camera) {
        this.camera = camera;
    }

    @Override
    public final Object invoke() {
        return ContextCompat.getSystemService(camera.getContext(), CameraManager.class);
    }
}
