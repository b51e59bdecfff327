package app.usecase.bindings

import androidx.appcompat.app.AppCompatActivity
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment

/**
 * Action callback for the repair order detail screen.
 *
 * Kind 0 sends [RepairOrderDetailAction.NavigateToUploadQueueAction] to the view model;
 * any other kind returns the host activity as [AppCompatActivity].
 */
class RepairDetailAction(
    private val fragment: BaseFragmentToolbar,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 requires a RepairOrderDetailFragment, or the cast throws, and returns Unit. Other
     * kinds return the activity. This throws if the fragment is detached, because a null activity
     * cannot be cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val f = fragment as RepairOrderDetailFragment
                f.viewModel.onEvent(RepairOrderDetailAction.NavigateToUploadQueueAction)
                Unit
            }
            else -> {
                val f = fragment
                (f.activity as AppCompatActivity)
            }
        }
    }
}
