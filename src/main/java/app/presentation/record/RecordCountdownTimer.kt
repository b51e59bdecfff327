/*
 * Drives the recording countdown. Each tick writes the remaining milliseconds, their formatted
 * text and a progress percentage into the view model's state. Finishing forces full progress and
 * zero time, then stops recording using the view model's current trigger and video path.
 */
package app.presentation.record

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.presentation.record.RecordViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Ticks are requested every 10 ms.
 */
class RecordCountdownTimer(
    private val viewModel: RecordViewModel,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 10) {
    override fun onFinish() {
        viewModel.mutableViewState.update { state ->
            state.copy(
                progress = 100f,
                recordingTime = "0.00",
                countDownValue = 0L,
            )
        }
        // stopRecording runs as a coroutine in the view model's scope, and onFinish returns
        // without waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.stopRecording(viewModel.recordingTrigger, viewModel.currentVideoPath)
        }
    }

    /**
     * The divisor is fixed at 180 000 ms whatever millisInFuture was, so with 45 000 ms left
     * progress is 100 − 25 = 75.
     */
    override fun onTick(millisUntilFinished: Long) {
        // progress goes from 0 to 100 over 180 000 ms
        val progress = 100f - millisUntilFinished * 100f / 180_000f
        viewModel.mutableViewState.update { state ->
            state.copy(
                recordingTime = RecordViewModel.formatDuration(millisUntilFinished),
                progress = progress,
                countDownValue = millisUntilFinished,
            )
        }
    }
}
