/*
 * Maps a click to an action by actionId: 0 submits the add-repair-order form, 1 confirms the
 * selection in the contact details dialog, and any other id closes a retry dialog with GoBack.
 */
package app.repairorder.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.presentation.util.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsDialog
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsEvent
import com.raldator.androidapp.presentation.common.dialog.retry.RetryDialog
import com.raldator.androidapp.presentation.common.dialog.retry.RetryDialogResult
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderEvent

class RetryDialogClickListener(
	private val dialog: BottomSheetDialogFragment,
	private val actionId: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		// Each branch casts with as, so the dialog passed in must match the actionId or onClick
		// throws ClassCastException.
		when (actionId) {
			0 -> {
				val addRepairOrderDialog = dialog as AddRepairOrderDialog
				// The keyboard is closed first, then AddRepairOrder is sent to the view model to
				// start the submission.
				addRepairOrderDialog.hideKeyboard()
				addRepairOrderDialog.viewModel.onEvent(AddRepairOrderEvent.AddRepairOrder)
			}
			1 -> {
				val contactDetailsDialog = dialog as ContactDetailsDialog
				// The click is logged with the label Select before ConfirmContactDetails is sent,
				// so it is recorded whatever the confirmation then does.
				contactDetailsDialog.analyticsTracker.logEventWithDescription(
					"CLICK_BUTTON", "Select", null)
				contactDetailsDialog.viewModel.onEvent(ContactDetailsEvent.ConfirmContactDetails)
			}
			else -> {
				val bundle = Bundle()
				bundle.putParcelable("RETRY_DIALOG_RESULT", RetryDialogResult.GoBack)
				val retryDialog = dialog as RetryDialog
				// The result is set under the bundle's own key before dismiss, so a listener for
				// that key receives GoBack.
				retryDialog.setFragmentResult("RETRY_DIALOG_RESULT", bundle)
				retryDialog.dismiss()
			}
		}
	}
}
