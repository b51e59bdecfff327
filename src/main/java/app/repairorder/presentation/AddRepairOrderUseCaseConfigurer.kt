/*
 * Fills in a ResultCallbacks for the add-repair-order use case, tying its outcome to one view
 * model: onValue marks the form loading and clears all three field errors, while success and
 * failure go to handlers built on that same view model.
 */
package app.repairorder.presentation

import app.usecase.ResultCallbacks
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderFailureHandler
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderSuccessHandler
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderViewModel
import kotlinx.coroutines.flow.update

class AddRepairOrderUseCaseConfigurer(
	private val viewModel: AddRepairOrderViewModel
) : (ResultCallbacks<RepairOrderSimplified>) -> Unit {

	override fun invoke(it: ResultCallbacks<RepairOrderSimplified>) {
		// The update copies the previous state, so the typed field texts and the chosen advisor
		// are kept.
		it.onValue = {
			viewModel.formState.update { formState ->
				formState.copy(
					isLoading = true,
					repairOrderNumberError = null,
					customerNameError = null,
					customerEmailError = null,
				)
			}
		}
		it.onSuccess = AddRepairOrderSuccessHandler(viewModel)
		it.onError = AddRepairOrderFailureHandler(viewModel)
	}
}
