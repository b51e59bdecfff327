/*
 * Sends an update for the repair order identified by foreignKey. The optional fields are packed
 * into a request body and run through the repository api, which returns the updated raw order in a
 * Result.
 */
package app.data.flows

import app.model.Result
import app.remote.UpdateRepairOrderCoroutine
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.data.request.RepairOrderRequestBody

class UpdateRepairOrderContinuation(
    private val repairOrderRepositoryImpl: RepairOrderRepositoryImpl,
    private val foreignKey: Long,
    private val phase: String?,
    private val customerName: String?,
    private val description: String?,
    private val notes: String?,
    private val phoneNumber: String?,
    private val mpiDate: String?
): suspend () -> Result<RepairOrderRaw> {
    override suspend fun invoke(): Result<RepairOrderRaw> {
        val api = repairOrderRepositoryImpl.api
        // Null fields are placed in the body unchanged, because nothing is filtered here.
        val repairOrderRequestBody = RepairOrderRequestBody(0, phoneNumber, mpiDate, phase, description, customerName, notes)
        return api.getResourceResult(
            UpdateRepairOrderCoroutine(api, foreignKey, repairOrderRequestBody)
        )
    }
}
