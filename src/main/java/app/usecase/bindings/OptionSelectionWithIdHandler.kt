package app.usecase.bindings

import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment

/**
 * Handler for option-list result with a fixed MPI line ID.
 *
 * When a non-cancelled result is received, sends
 * ``RepairOrderDetailAction.SetMpiLineWorkTypeAction(id, position)``
 * to the viewModel.
 */
class OptionSelectionWithIdHandler(
    private val fragment: RepairOrderDetailFragment,
    private val id: Long
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // An argument that is not an OptionListResult makes the cast throw.
        val result = arg as OptionListResult
        // Cancel sends nothing. Success pairs the id fixed at construction with the chosen
        // position. Unit is returned either way.
        when (result) {
            is OptionListResult.Cancel -> {}
            is OptionListResult.Success -> {
                fragment.viewModel.onEvent(RepairOrderDetailAction.SetMpiLineWorkTypeAction(id, result.position))
            }
        }
        return kotlin.Unit
    }
}
