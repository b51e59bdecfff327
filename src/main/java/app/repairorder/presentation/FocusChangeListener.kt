package app.repairorder.presentation

import android.view.View
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderEvent

/**
 * The service advisor field of the add dialog is a picker: gaining focus (the first tap on it)
 * opens the advisor selector. The selection and clearing the choice both drop the focus again, so
 * the next tap opens the selector anew. Losing focus does nothing.
 */
class FocusChangeListener(
	private val dialog: AddRepairOrderDialog
) : View.OnFocusChangeListener {

	override fun onFocusChange(view: View, hasFocus: Boolean) {
		if (hasFocus) {
			dialog.viewModel.onEvent(AddRepairOrderEvent.ShowServiceAdvisorSelector)
		}
	}
}
