package app.usecase.bindings

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.SetMpiLineWorkTypeErrorAction

/**
 * Callbacks of setting an MPI line's work type from the detail list: the stored line changes, and the
 * repair order flow brings the new line to the list; a failure shows the error.
 */
class MpiLineUpdateConfigurator(private val viewModel: RepairOrderDetailViewModel) :
    (ResultCallbacks<Unit>) -> Unit {

    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        callbacks.onSuccess { result, _ -> MpiWorkTypeUpdater().collect(result) }
        callbacks.onError { error, _, successful ->
            SetMpiLineWorkTypeErrorAction(viewModel)(error, Unit, successful)
        }
    }
}
