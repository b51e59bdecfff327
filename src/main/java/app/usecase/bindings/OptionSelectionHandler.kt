package app.usecase.bindings

import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment

/**
 * Handler for option-list result.
 *
 * When a non-cancelled result is received, sends
 * ``RepairOrderDetailAction.SelectServiceAdvisorAction(position)``
 * to the viewModel, updating the selected service advisor.
 */
class OptionSelectionHandler(private val fragment: RepairOrderDetailFragment) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // An argument that is not an OptionListResult makes the cast throw.
        val result = arg as OptionListResult
        // Cancel sends nothing. Success sends only the chosen position. Unit is returned either
        // way.
        when (result) {
            is OptionListResult.Cancel -> {}
            is OptionListResult.Success -> {
                fragment.viewModel.onEvent(RepairOrderDetailAction.SelectServiceAdvisorAction(result.position))
            }
        }
        return kotlin.Unit
    }
}
