package com.raldator.androidapp.presentation.record.camera

/** The "camera with filters" setting: the GPU video camera (its library's stand-in records unfiltered). */
typealias VideoCameraImplCameraFilters = GpuVideoCamera
