package repairorder

import android.view.View
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DialogEvent
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderDialog

/**
 * The duplicate dialog's Cancel button: the view model answers with a Dismiss that closes the
 * dialog without duplicating.
 */
class CancelClickListener(private val dialog: DuplicateRepairOrderDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.viewModel.onEvent(DialogEvent.Cancel)
    }
}
