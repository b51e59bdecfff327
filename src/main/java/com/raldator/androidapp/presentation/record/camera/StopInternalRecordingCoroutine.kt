/*
 * Ends a Camera2 recording: it clears the flags, notifies the fragment, stops the recorder and
 * restarts the preview. It then releases the recorder and marks the camera ready after 800 ms. A
 * failure while stopping is sent to the fragment with debug info.
 */
package com.raldator.androidapp.presentation.record.camera

import android.os.CountDownTimer
import com.raldator.androidapp.domain.exceptions.AnalyticsException
import logging.Logging

suspend fun stopInternalRecording(view: VideoCameraImplCamera2TextureView) {
        // Returns at once when nothing is recording, so a repeated call does nothing.
        if (!view.recording) {
            return
        }
        view.recording = false
        view.recordFragment.onVideoCameraStopRecording2()
        try {
            // Elapsed seconds are measured before stopping, so 2,500 ms since start gives 2.5.
            view.elapsedSeconds = (System.currentTimeMillis() - view.recordingStartMillis).toFloat() / 1000f
            view.mediaRecorder.stop()
            VideoCameraImplCamera2TextureView.startPreview(view)
        } catch (e: Exception) {
            view.recordFragment.onVideoCameraError(AnalyticsException(e, view.getDebugInfo()))
        }
        // Release runs whether or not stop succeeded.
        view.mediaRecorder.release()
        view.recordingActive = false
        view.stopPending = false

        object : CountDownTimer(800, 300) {
            override fun onFinish() {
                Logging.Logger2.debug("Minimum waiting time after recording completed, device available again")
                view.cameraReady = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // do nothing
            }
        }.start()
    }
