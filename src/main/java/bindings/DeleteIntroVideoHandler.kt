package bindings

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.DeleteIntroOutroVideoFailedState
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Callbacks of deleting the repair order's intro (UpdateRepairOrderUseCase with empty intro URLs): the
 * intro slot loads while the request runs; a failure ends that and shows the error.
 */
class DeleteIntroVideoHandler(private val viewModel: RepairOrderDetailViewModel) : (ResultCallbacks<Unit>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        callbacks.onStart { viewModel.state.update { it.copy(isIntroVideoLoading = true) } }
        callbacks.onSuccess { _, _ -> viewModel.state.update { it.copy(isIntroVideoLoading = false) } }
        callbacks.onError { error, _, _ -> DeleteIntroOutroVideoFailedState(viewModel, error)() }
    }
}
