package app.usecase.bindings

import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Collector used while sending a repair order.
 *
 * Sets the active flag of the [RepairOrderDetailState] and keeps every other field.
 */
class RepairOrderSender(private val viewModel: RepairOrderDetailViewModel) {

    /**
     * Only active changes. update retries on contention, so fields written concurrently are kept.
     */
    fun send() {
        viewModel.state.update {
            it.copy(
                isSendingRepairOrderLoading = true
            )
        }
    }
}
