/*
 * Dispatches a click by actionId over three dialog kinds: 0 opens the service advisor selector on
 * the add-repair-order dialog, 1 logs a close event and dismisses the contact details dialog, and
 * any other id hands Retry back from a retry dialog.
 */
package app.repairorder.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsDialog
import com.raldator.androidapp.presentation.common.dialog.retry.RetryDialog
import com.raldator.androidapp.presentation.common.dialog.retry.RetryDialogResult
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderEvent

class ContactDetailsDialogClickListener(
	private val dialog: BottomSheetDialogFragment,
	private val actionId: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (actionId) {
			// Unlike the toggle in the add-repair-order listener, this branch always opens the
			// selector, even when an advisor is already chosen.
			0 -> {
				(dialog as AddRepairOrderDialog).viewModel
					.onEvent(AddRepairOrderEvent.ShowServiceAdvisorSelector)
			}
			1 -> {
				val contactDetailsDialog = dialog as ContactDetailsDialog
				// The close event is logged with null parameters before the dialog is dismissed.
				contactDetailsDialog.analyticsTracker.logEvent("CLOSE_DIALOG", null)
				contactDetailsDialog.dismiss()
			}
			else -> {
				val bundle = Bundle()
				bundle.putParcelable("RETRY_DIALOG_RESULT", RetryDialogResult.Retry)
				val retryDialog = dialog as RetryDialog
				retryDialog.setFragmentResult("RETRY_DIALOG_RESULT", bundle)
				retryDialog.dismiss()
			}
		}
	}
}
