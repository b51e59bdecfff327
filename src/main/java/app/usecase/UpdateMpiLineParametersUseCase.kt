/*
 * Passes the repair order id and both MPI lines straight to the repository's replaceMpiLine,
 * returning its result unchanged.
 */
package app.usecase

import app.data.repository.MpiLineRepository

class UpdateMpiLineParametersUseCase(
    private val mpiLineRepository: MpiLineRepository
) : SuspendUseCase<UpdateMpiLineParameters, Unit>() {

    override suspend fun getSource(params: UpdateMpiLineParameters) =
        mpiLineRepository.replaceMpiLine(params.repairOrderId, params.orMpiLine, params.newMpiLine)
}
