// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) output rotation.
package com.daasuu.gpuv.camerarecorder;

public enum Rotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
