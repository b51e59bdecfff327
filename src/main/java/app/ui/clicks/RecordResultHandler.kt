/*
 * Callback for a recording result that forwards the recorded video to the MPI line view model, but
 * only when the video came from an MPI line.
 */
package app.ui.clicks

import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.record.RecordResult
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineEvent
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment

public class RecordResultHandler(fragment: MpiLineFragment) : (Any?) -> Unit {
    val fragment: MpiLineFragment

    init {
        this.fragment = fragment
    }

    public override operator fun invoke(value: Any?) {
        // Any other argument, including null, makes this cast throw ClassCastException.
        val videoInfo = (value as RecordResult).videoInfo
        // Other SendVideoInfo variants are silently ignored.
        if (videoInfo is SendVideoInfo.FromMpiLine) {
            this.fragment.viewModel
                .onEvent(MpiLineEvent.SetVideoEvent(videoInfo))
        }
    }
}
