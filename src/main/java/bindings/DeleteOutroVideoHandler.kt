package bindings

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.DeleteIntroOutroVideoFailedStateAlt
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Callbacks of deleting the repair order's outro (UpdateRepairOrderUseCase with empty outro URLs): the
 * outro slot loads while the request runs; a failure ends that and shows the error.
 */
class DeleteOutroVideoHandler(private val viewModel: RepairOrderDetailViewModel) : (ResultCallbacks<Unit>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        callbacks.onStart { viewModel.state.update { it.copy(isOutroVideoLoading = true) } }
        callbacks.onSuccess { _, _ -> viewModel.state.update { it.copy(isOutroVideoLoading = false) } }
        callbacks.onError { error, _, _ -> DeleteIntroOutroVideoFailedStateAlt(viewModel, error)() }
    }
}
