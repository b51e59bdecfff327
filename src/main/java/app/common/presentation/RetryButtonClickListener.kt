package app.common.presentation

import android.view.View
import androidx.fragment.app.DialogFragment
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderEvent

/**
 * The retry button of a dialog's included progress layout. Kind 1 expects an AddRepairOrderDialog
 * and sends the form again; a wrong dialog type makes the cast throw, and other kinds do nothing.
 */
class RetryButtonClickListener(
	private val dialog: DialogFragment,
	private val kind: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (kind) {
			1 -> (dialog as AddRepairOrderDialog).viewModel.onEvent(AddRepairOrderEvent.AddRepairOrder)
		}
	}
}
