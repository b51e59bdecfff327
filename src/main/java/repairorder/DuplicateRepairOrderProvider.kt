package repairorder

import androidx.activity.ComponentActivity
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.AssistedViewModelFactoryAdapter
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderDialog

/**
 * providerId picks the product. 0 needs a DuplicateRepairOrderDialog receiver and any other id
 * needs a ComponentActivity receiver. A mismatched receiver throws ClassCastException.
 */
class DuplicateRepairOrderProvider(private val providerId: Int,
                               private val receiver: Any) : () -> Any? {

    override operator fun invoke(): Any? {
        when (providerId) {
            0 -> {
                return AssistedViewModelFactoryAdapter(
                    (receiver as DuplicateRepairOrderDialog).viewModelFactory,
                    receiver.navArgs.repairOrderId)
            }
            else -> {
                return (receiver as ComponentActivity).reportFullyDrawn()
            }
        }
    }
}
