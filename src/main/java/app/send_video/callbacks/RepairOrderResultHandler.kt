/*
 * Passes the repair order chosen in the repair-order browser to the send-video view model as a
 * ChangeRepairOrder action.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.browsers.repair_order.RepairOrderBrowserResult
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction

internal class RepairOrderResultHandler(
    private val fragment: SendVideoFragment,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // Any argument that is not a RepairOrderBrowserResult, null included, makes this cast
        // throw.
        val repairOrderBrowserResult =p1 as RepairOrderBrowserResult
        (fragment.viewModel).onEvent(
            SendVideoAction.ChangeRepairOrder(
                repairOrderBrowserResult.repairOrder
            )
        )
        return Unit
    }
}
