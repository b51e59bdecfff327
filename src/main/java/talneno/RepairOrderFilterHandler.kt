/*
 * Handles the option list dialog result: a chosen position becomes a filter action on the
 * fragment's view model, while cancelling changes nothing.
 */
package talneno

import functions.Action1
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.TalneNoFragment

/**
Applies the filter picked in the option list dialog.
 */
class RepairOrderFilterHandler(val fragment: TalneNoFragment) :
    Action1<OptionListResult> {
    override fun invoke(result: OptionListResult) {
        // The position indexes RepairOrderFilter.entries, so the dialog's options must list
        // filters in the same order; an out-of-range position throws.
        when (result) {
            is OptionListResult.Success -> fragment.viewModel.onAction(
                RepairOrderListAction.SetFilterAction(
                    RepairOrderFilter.entries[result.position]
                )
            )

            is OptionListResult.Cancel -> Unit
        }
    }
}
