/*
 * Marks the minimum recording duration as reached one second after start(), and stops the
 * recording if a stop was requested meanwhile. The constructor's timeoutMs becomes the tick
 * interval, not the duration, and ticks do nothing.
 */
package app.presentation.util

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.raldator.androidapp.presentation.record.camera.stopInternalRecording
import com.raldator.androidapp.presentation.record.camera.ViewReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class RecordingCountdownTimer(
    private val owner: RecordingCountdownOwner,
    timeoutMs: Long,
) : CountDownTimer(1000, timeoutMs) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // The owner must also implement ViewReference, or this cast throws.
        val viewModel = (owner as ViewReference).view
        if (viewModel.stopPending && viewModel.recordingActive) {
            Logger.d("Minimum recording time completed")

            viewModel.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                stopInternalRecording(viewModel)
            }
        }

        viewModel.minDurationReached = true
    }
}
