package repairorder

import android.view.View
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DialogEvent
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderDialog

/**
 * The duplicate dialog's confirm button: starts duplicating the repair order.
 */
class ConfirmClickListener(private val dialog: DuplicateRepairOrderDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.viewModel.onEvent(DialogEvent.Confirm)
    }
}
