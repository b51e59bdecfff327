package app.repairorder.presentation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderEvent

/**
 * The Cancel button of a form dialog. actionId 0 expects an AddRepairOrderDialog: its view model
 * then dismisses the dialog without creating a repair order. A wrong dialog type makes the cast
 * throw; other values do nothing.
 */
class CancelClickListener(
	private val actionId: Int,
	private val dialog: BottomSheetDialogFragment
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (actionId) {
			0 -> (dialog as AddRepairOrderDialog).viewModel.onEvent(AddRepairOrderEvent.Dismiss)
		}
	}
}
