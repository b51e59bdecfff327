/*
 * Forwards recorder events to GpuVideoCamera and its fragment, stamping recordStartTime on start
 * and wrapping errors with the camera's analytics parameters.
 */
package com.raldator.androidapp.presentation.record.camera

import com.raldator.androidapp.domain.exceptions.AnalyticsException

class RecordCallbackAdapter(
    private val owner: GpuVideoCamera,
) : w5.b_2 {
    // Recording started: remember when.
    override fun e() {
        owner.recordStartTime = System.currentTimeMillis()
        owner.fragment.onVideoCameraStartRecording2()
    }

    // Recording complete: clips shorter than a second are cancelled.
    override fun d() {
        timber.log.Timber.d("onRecordComplete() called")
        owner.run {
            // A clip that completes 800 ms after its start is cancelled as VIDEO_DURATION, while
            // one that completes 1000 ms or more after it reports a normal stop.
            if (System.currentTimeMillis() - recordStartTime < 1000) {
                timber.log.Timber.d("onRecordComplete: clip cancelled because duration less than 1000")
                fragment.onCancelEvent(VideoCamera.CancelEvent.VIDEO_DURATION)
            } else {
                fragment.onVideoCameraStopRecording2()
            }
        }
    }

    // Video file ready.
    override fun c() {
        timber.log.Timber.d("onVideoFileReady() called")
    }

    // Recorder error.
    override fun a(e: Exception) {
        owner.fragment.onVideoCameraError(AnalyticsException(e, owner.analyticsParams()))
    }

    // Sets the camera up again.
    override fun b() {
        // Setup reuses the camera's current face and filter.
        owner.setupCamera()
    }
}
