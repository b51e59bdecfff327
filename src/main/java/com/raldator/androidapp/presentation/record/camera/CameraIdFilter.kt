/*
 * Narrows CameraX's camera list to the entries whose Camera2 camera ID equals cameraId, keeping
 * their input order and returning an empty list when none match.
 */
package com.raldator.androidapp.presentation.record.camera

import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.Identifier
import checks.Checks

class CameraIdFilter(val cameraId: String) : CameraFilter {
    override fun getIdentifier(): Identifier = CameraFilter.DEFAULT_ID

    override fun filter(cameras: List<CameraInfo>): ArrayList<CameraInfo> {
        val ret: ArrayList<CameraInfo> = ArrayList()
        for (cameraInfo in cameras) {
            // Each CameraInfo is cast to CameraInfoInternal, and a CameraInfo of another type
            // throws ClassCastException before the Camera2 check runs.
            var cameraInfoInternal = (cameraInfo as CameraInfoInternal).getImplementation()

            Checks.checkCondition(
                "CameraInfo doesn't contain Camera2 implementation.",
                cameraInfoInternal is Camera2CameraInfoImpl
            )

            // The ID is read from the Camera2 implementation that was checked just above.
            cameraInfoInternal = cameraInfoInternal as Camera2CameraInfoImpl

            val id = cameraInfoInternal.cameraId
            if (cameraId == id) {
                ret.add(cameraInfo)
            }
        }

        return ret
    }

}
