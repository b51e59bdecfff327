package com.raldator.androidapp.presentation.repair_orders.mpi_line

import kotlinx.coroutines.flow.update

/**
 * Storing the MPI line's work type and comments failed: loading ends and the form is enabled again,
 * so the user can retry, and the error is shown ("" when the exception has no message).
 */
class SendMpiLineErrorCoroutine(
    private val viewModel: MpiLineViewModel
) : suspend (Exception, Unit?, Boolean) -> Unit {
    override suspend operator fun invoke(error: Exception, result: Unit?, isCached: Boolean) {
        // The state is updated before send, which suspends until the screen collects the effect.
        viewModel.mutableState.update {
            it.copy(isLoading = false, isFormEnabled = true)
        }
        viewModel.navigationChannel.send(MpiLineNavigation.ShowError(message = error.message ?: ""))
    }
}
