/*
 * Sends repair order details to the repository's updateRepairOrder, together with a user id read
 * from the recording session, and returns that call's Result as is.
 */
package app.usecase

import app.data.repository.RepairOrderRepository
import app.model.Result
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.entity.RepairOrderSimplified

class AddRepairOrderUseCase(
    private val repairOrderRepository: RepairOrderRepository,
    private val sessionHolder: EncoderCallback
) : SuspendUseCase<AddRepairOrderParams, RepairOrderSimplified>() {

    override suspend fun getSource(params: AddRepairOrderParams): Result<RepairOrderSimplified?> {
        // target must be a RecordingSessionController, or this cast throws
        // ClassCastException. userId is read from the session's current value.
        val userId = (sessionHolder.target as RecordingSessionController).session.value.userId
        // Arguments are positional, so their order must match updateRepairOrder; a null
        // serviceAdvisorId is passed through unchanged.
        return repairOrderRepository.updateRepairOrder(
            userId,
            params.repairOrderNumber,
            params.customerName,
            params.customerEmail,
            params.customerPhone,
            params.serviceAdvisorId
        )
    }
}
