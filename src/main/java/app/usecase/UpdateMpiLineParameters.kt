/*
 * Names one repair order and the old and new MPI lines for replacing one with the other.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.MpiLine

data class UpdateMpiLineParameters(
    val repairOrderId: Long,
    val orMpiLine: MpiLine,
    val newMpiLine: MpiLine
) {
    override fun toString() =
        "UpdateMpiLineParametersUseCase(repairOrderId=$repairOrderId, orMpiLine=$orMpiLine, newMpiLine=$newMpiLine)"
}
