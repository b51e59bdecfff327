/*
 * Wires the detail view model's reaction to sending an intro or outro video: a success goes to
 * IntroOutroVideoSender and then to the success action, and an error goes to the error action.
 */
package app.usecase.bindings

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.SendIntroOutroVideoErrorAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.SendIntroOutroVideoSuccessAction

/**
 * Callbacks of sending a recorded intro or outro (SendRepairOrderVideoUseCase): the upload is queued,
 * or the error is shown.
 */
class SendRepairOrderVideoConfigurator(private val viewModel: RepairOrderDetailViewModel) :
    (ResultCallbacks<Unit>) -> Unit {

    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        callbacks.onSuccess { result, successful ->
            IntroOutroVideoSender().collect(result)
            // Runs only after IntroOutroVideoSender has collected the same result, and receives
            // the callback's successful flag unchanged.
            SendIntroOutroVideoSuccessAction(viewModel)(result, successful)
        }
        // The callback's second argument is dropped, and Unit is passed in its place.
        callbacks.onError { error, _, successful ->
            SendIntroOutroVideoErrorAction(viewModel)(error, Unit, successful)
        }
    }
}
