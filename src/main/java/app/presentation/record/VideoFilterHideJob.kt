package app.presentation.record

import android.view.View
import com.raldator.androidapp.presentation.record.RecordFragment
import kotlinx.coroutines.delay

// Hides the filter view shortly after a camera filter has been applied.
class VideoFilterHideJob(
    private val recordFragment: RecordFragment
) {

    suspend fun run() {
        // Waits 1.5 s; if the coroutine is cancelled first, the view stays visible.
        delay(1500L)
        recordFragment.binding.filterView.visibility = View.INVISIBLE
    }
}
