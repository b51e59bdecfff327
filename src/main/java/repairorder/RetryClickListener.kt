package repairorder

import android.view.View
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DialogEvent
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderDialog

/**
 * The retry button of a dialog's included progress layout. Kind 0: the duplicate dialog, which
 * asks for the duplicate again. Other kinds do nothing.
 */
class RetryClickListener(
    private val kind: Int,
    private val dialog: DuplicateRepairOrderDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.viewModel.onEvent(DialogEvent.Confirm)
        }
    }
}
