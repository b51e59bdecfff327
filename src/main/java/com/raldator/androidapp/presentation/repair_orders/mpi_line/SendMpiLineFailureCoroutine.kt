package com.raldator.androidapp.presentation.repair_orders.mpi_line

/**
 * Set as onProgress of the MPI line video send (SendVideoInfoUseCase), the callback of a finished
 * call: the clip is queued for upload, so the screen starts the upload service and goes back.
 */
class SendMpiLineFailureCoroutine(
    private val viewModel: MpiLineViewModel
) : suspend (Unit, Boolean) -> Unit {
    override suspend operator fun invoke(result: Unit, isCached: Boolean) {
        viewModel.navigationChannel.send(MpiLineNavigation.StartServiceAndGoBack)
    }
}
