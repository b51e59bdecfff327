package talneno

import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.TalneNoFragment

/**
 * The empty list's retry button: loads the repair orders again with the current search and filter.
 */
class RetryHandler(val fragment: TalneNoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAction(RepairOrderListAction.RetryAction)
    }
}
