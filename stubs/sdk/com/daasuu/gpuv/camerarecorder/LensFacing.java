// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) camera choice, as the app's copy of the library has it:
// each lens with the CameraCharacteristics facing (or, for the wide angle, the camera id) the recorder opens.
package com.daasuu.gpuv.camerarecorder;

public enum LensFacing {
    FRONT(0),
    BACK(1),
    BACK_WIDE_ANGLE(2);

    private final int facing;

    LensFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }
}
