package app.usecase.bindings

import app.usecase.ResultCallbacks
import com.raldator.androidapp.domain.entity.RepairOrder
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailEvent
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Callbacks of the repair order load (GetRepairOrderUseCase): every order that arrives goes through
 * RepairOrderLoadCollector; a failed load ends the loading state and shows the error.
 */
class GetRepairOrderConfigurator(private val viewModel: RepairOrderDetailViewModel) :
    (ResultCallbacks<RepairOrder?>) -> Unit {

    override fun invoke(callbacks: ResultCallbacks<RepairOrder?>) {
        callbacks.onSuccess { repairOrder, _ ->
            if (repairOrder != null) RepairOrderLoadCollector(viewModel).collect(repairOrder)
        }
        callbacks.onError { error, _, _ ->
            viewModel.state.update { it.copy(isLoading = false, isRepairOrderLoadError = true) }
            viewModel.effectChannel.send(RepairOrderDetailEvent.ShowErrorEvent(error.message.orEmpty()))
        }
    }
}
