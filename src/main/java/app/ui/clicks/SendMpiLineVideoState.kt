package app.ui.clicks

import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineViewModel
import kotlinx.coroutines.flow.update

/**
 * Set as onValue of the MPI line video send, called before the work starts: the screen shows
 * loading, and the form and the send button are locked until the send ends.
 */
class SendMpiLineVideoState(
    private val viewModel: MpiLineViewModel
) : suspend (Unit?) -> Unit {
    override suspend operator fun invoke(value: Unit?) {
        viewModel.mutableState.update {
            it.copy(isLoading = true, isFormEnabled = false, isSendButtonEnabled = false)
        }
    }
}
