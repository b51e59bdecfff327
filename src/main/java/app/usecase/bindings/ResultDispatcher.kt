/*
 * Wraps three unrelated callbacks in one function object. The kind picks which one runs, and
 * target is cast to the type that branch expects. A kind paired with the wrong target type or
 * argument type throws ClassCastException. Every branch returns Unit.
 */
package app.usecase.bindings

import androidx.compose.ui.layout.d0_2
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.record.RecordResult
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment
import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

/**
 * Callback dispatcher: kinds 0 and 1 forward results to the matching view model,
 * any other kind places the captured layout element at (0, 0).
 */
class ResultDispatcher(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Record result: forward videos recorded for a repair order
                val f = target as RepairOrderDetailFragment
                val result = arg as RecordResult
                val videoInfo = result.videoInfo
                // Only FromRepairOrder video info is forwarded; any other variant is dropped
                // without effect.
                if (videoInfo is SendVideoInfo.FromRepairOrder) {
                    f.viewModel.onEvent(RepairOrderDetailAction.SendIntroOutroVideoAction(videoInfo))
                }
                return kotlin.Unit
            }
            1 -> {
                val f = target as VideosFragment
                // For this kind the argument must be the video id as a String.
                val videoId = arg as String
                f.viewModel.onEvent(VideosListEvent.SendVideo(videoId))
                return kotlin.Unit
            }
            else -> {
                d0_2.a_2.d(arg as d0_2.a_2, target as d0_2, 0, 0)
                return kotlin.Unit
            }
        }
    }
}
