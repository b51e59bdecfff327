package com.raldator.androidapp.presentation.record.camera

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import com.raldator.androidapp.presentation.record.RecordFragment

/**
 * The "camera with filters" setting. Its filter engine (GPUVideo, com.daasuu.gpuv) is served by no
 * registry, so this records through CameraX without filters.
 */
class VideoCameraImplCameraFilters(
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    previewContainer: FrameLayout,
    defaultCameraFace: VideoCamera.CameraFace,
    videoQuality: VideoQuality,
    recordingOrientation: RecordingOrientation,
    fragment: RecordFragment,
) : VideoCamera by VideoCameraImplCameraX(
    activity, lifecycleOwner, previewContainer, defaultCameraFace, videoQuality, recordingOrientation, fragment,
)
