/*
 * Routes a click by actionId: 0 toggles the service advisor on the add-repair-order dialog, and
 * any other id closes a retry dialog with a Cancel result.
 */
package app.repairorder.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.presentation.common.dialog.retry.RetryDialog
import com.raldator.androidapp.presentation.common.dialog.retry.RetryDialogResult
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderEvent

class AddRepairOrderDialogClickListener(
	private val dialog: BottomSheetDialogFragment,
	private val actionId: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		// Each branch casts with as, so the dialog passed in must match the actionId or onClick
		// throws ClassCastException.
		when (actionId) {
			0 -> {
				val addRepairOrderDialog = dialog as AddRepairOrderDialog
				// An empty advisor name means none is chosen, so the click opens the selector;
				// otherwise the same click clears the choice.
				if (addRepairOrderDialog.viewModel.uiState.value.selectedServiceAdvisorName.isEmpty()) {
					addRepairOrderDialog.viewModel.onEvent(AddRepairOrderEvent.ShowServiceAdvisorSelector)
				} else {
					addRepairOrderDialog.viewModel.onEvent(AddRepairOrderEvent.ClearServiceAdvisor)
					// Focus is dropped after clearing, so the emptied advisor input is no longer
					// the focused field.
					addRepairOrderDialog.binding.serviceAdvisorInput.clearFocus()
				}
			}
			else -> {
				val bundle = Bundle()
				bundle.putParcelable("RETRY_DIALOG_RESULT", RetryDialogResult.Cancel)
				val retryDialog = dialog as RetryDialog
				// The result goes out under the same key used inside the bundle and before
				// dismiss, so a listener for that key receives Cancel.
				retryDialog.setFragmentResult("RETRY_DIALOG_RESULT", bundle)
				retryDialog.dismiss()
			}
		}
	}
}
