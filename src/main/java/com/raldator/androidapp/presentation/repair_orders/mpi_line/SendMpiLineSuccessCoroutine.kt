package com.raldator.androidapp.presentation.repair_orders.mpi_line

import kotlinx.coroutines.flow.update

/**
 * Set as onError of the MPI line video send (SendVideoInfoUseCase): the clip could not be queued.
 * Loading ends and the form is enabled again for a retry, and the error is shown ("" when the
 * exception has no message).
 */
class SendMpiLineSuccessCoroutine(
    private val viewModel: MpiLineViewModel
) : suspend (Exception, Unit?, Boolean) -> Unit {
    override suspend operator fun invoke(error: Exception, result: Unit?, isCached: Boolean) {
        viewModel.mutableState.update {
            it.copy(isLoading = false, isFormEnabled = true)
        }
        viewModel.navigationChannel.send(MpiLineNavigation.ShowError(message = error.message ?: ""))
    }
}
