/*
 * Lists three camera library options as plain constants that carry no data.
 */
package com.raldator.androidapp.domain.entity.preferences

enum class CameraLib {
    CAMERA2,
    CAMERA_X,
    CAMERA_FILTERS
}
