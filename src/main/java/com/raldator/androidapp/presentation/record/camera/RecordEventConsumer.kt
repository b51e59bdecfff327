/*
 * Relays CameraX recording events to the host's fragment. A start event reports that recording
 * began. A finalize event reports the stop, logs the clip length and cancels clips under one
 * second. Status, pause and resume events reach no fragment call.
 */
package com.raldator.androidapp.presentation.record.camera

import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import logging.Logging

class RecordEventConsumer(val host: VideoCameraImplCameraX) : Consumer<VideoRecordEvent> {
        override fun accept(event: VideoRecordEvent) {
            val isStatus = event is VideoRecordEvent.Status
            if (!isStatus) {
                host.javaClass
            }
            if (!isStatus) {
                if (event is VideoRecordEvent.Start) {
                    host.javaClass
                    host.fragment.onVideoCameraStartRecording2()
                } else if (event is VideoRecordEvent.Finalize) {
                    host.javaClass
                    val frag = host.fragment
                    frag.onVideoCameraStopRecording2()
                    val durationNanos = event.recordingStats.recordedDurationNanos
                    // Nanoseconds are divided by one million as a float and then truncated, so
                    // 750,000,000 ns gives 750 ms.
                    val durationMs = (durationNanos.toFloat() / 1000000.0f).toLong()
                    Logging.Logger2.debug("video duration: $durationMs ms")
                    // A clip of exactly 1000 ms is kept, and the stop callback has already fired
                    // before any cancel.
                    if (durationMs < 1000) {
                        Logging.Logger2.debug("video duration is less than 1000.to ms, video clip will be removed")
                        frag.onCancelEvent(VideoCamera.CancelEvent.VIDEO_DURATION)
                    }
                } else if (event !is VideoRecordEvent.Pause) {
                    val isResume = event is VideoRecordEvent.Resume
                }
            }
        }
    }
