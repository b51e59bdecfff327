/*
 * Handles the option list's result for the add-repair-order dialog: a Success forwards the picked
 * position to the view model as form data, then clears focus from the advisor input, while Cancel
 * changes nothing.
 */
package app.repairorder.presentation

import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderEvent

class OptionListResultCallback(
	private val dialog: AddRepairOrderDialog
) : (OptionListResult) -> Unit {

	override fun invoke(result: OptionListResult) {
		when (result) {
			is OptionListResult.Success -> {
				dialog.viewModel.onEvent(
					AddRepairOrderEvent.FormData(
						serviceAdvisorPosition = result.position
					)
				)
				dialog.binding.serviceAdvisorInput.clearFocus()
			}
			is OptionListResult.Cancel -> Unit
		}
	}
}
