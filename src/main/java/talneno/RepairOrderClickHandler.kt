/*
 * Turns a tap on a repair order row into a navigation action for the fragment's view model.
 */
package talneno

import functions.BiFunction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.TalneNoFragment

/**
Opens the detail screen of the clicked repair order.
 */
class RepairOrderClickHandler(val fragment: TalneNoFragment) : BiFunction<Long, String, Unit> {
    override fun invoke(repairOrder: Long, repairOrderNumber: String) {
        // viewModel is read on each tap, so it must be ready by then.
        fragment.viewModel.onAction(
            RepairOrderListAction.NavigateToRepairOrderDetailAction(
                repairOrderId = repairOrder,
                repairOrderNumber = repairOrderNumber
            )
        )
    }
}
