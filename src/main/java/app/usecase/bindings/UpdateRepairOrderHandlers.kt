package app.usecase.bindings

import app.usecase.ResultCallbacks
import app.usecase.UpdateRepairOrderParams
import app.usecase.UpdateRepairOrderUseCase
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.SendRepairOrderSuccessAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.UpdateRepairOrderErrorHandler

/**
 * Sending the repair order has started (onValue of UpdateRepairOrderAndCustomerHandlers).
 */
class UpdateRepairOrderValueHandler(private val viewModel: RepairOrderDetailViewModel) : suspend (Unit?) -> Unit {
    override suspend fun invoke(result: Unit?) {
        RepairOrderSender(viewModel).send()
    }
}

/**
 * The repair order was sent (onProgress of UpdateRepairOrderAndCustomerHandlers, the data of a
 * finished call).
 */
class UpdateRepairOrderProgressHandler(private val viewModel: RepairOrderDetailViewModel) :
    suspend (Unit, Boolean) -> Unit {
    override suspend fun invoke(result: Unit, successful: Boolean) {
        SendRepairOrderSuccessAction(viewModel)(result, successful)
    }
}

/**
 * UpdateRepairOrderUseCase run with the argument names that the detail view model passes.
 */
suspend fun UpdateRepairOrderUseCase.execute(
    updateRepairOrderParams: UpdateRepairOrderParams,
    result: ResultCallbacks<Unit>.() -> Unit,
) = runInContext(updateRepairOrderParams, result)

/**
 * Callbacks of sending the repair order (UpdateVideoUrlsUseCase) from the detail view model: the
 * branch of UpdateRepairOrderAndCustomerHandlers for the view model, without its customer-picker one.
 */
class SendRepairOrderConfigurator(private val viewModel: RepairOrderDetailViewModel) :
    (ResultCallbacks<Unit>) -> Unit {

    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        callbacks.onValue = UpdateRepairOrderValueHandler(viewModel)
        callbacks.onError = UpdateRepairOrderErrorHandler(viewModel)
        callbacks.onProgress = UpdateRepairOrderProgressHandler(viewModel)
    }
}
