package repairorder

import androidx.activity.h_2
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.AssistedViewModelFactoryAdapter
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderDialog

/**
 * providerId picks the product. 0 needs a DuplicateRepairOrderDialog receiver and any other id
 * needs an h_2 receiver. A mismatched receiver throws ClassCastException.
 */
class DuplicateRepairOrderProvider(private val providerId: Int,
                               private val receiver: Any) : () -> Any? {

    override operator fun invoke(): Any? {
        when (providerId) {
            0 -> {
                return AssistedViewModelFactoryAdapter(
                    (receiver as DuplicateRepairOrderDialog).sendVideoViewModelAssistedFactory,
                    receiver.navArgs.repairOrderId)
            }
            else -> {
                return h_2.c((receiver as h_2))
            }
        }
    }
}
