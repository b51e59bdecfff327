package com.raldator.androidapp.presentation.repair_orders.mpi_line

/**
 * The MPI line's work type and comments were stored (UpdateMpiLineParametersUseCase finished): the
 * screen goes back to the repair order.
 */
class SendMpiLineDoneCoroutine(
    private val viewModel: MpiLineViewModel
) : suspend (Unit, Boolean) -> Unit {
    override suspend operator fun invoke(result: Unit, isCached: Boolean) {
        viewModel.navigationChannel.send(MpiLineNavigation.NavigateBack)
    }
}
