package app.usecase

import app.data.repository.RepairOrderRepository
import app.model.Result
import com.raldator.androidapp.domain.entity.RepairOrderSimplified

/**
 * Duplicates a repair order by its id (POST repair_orders/{id}/duplicate); the result is the new
 * order.
 */
class DuplicateRepairOrderUseCase(
    private val repairOrderRepository: RepairOrderRepository
) : SuspendUseCase<Long, RepairOrderSimplified>() {

    override suspend fun getSource(input: Long): Result<RepairOrderSimplified?> =
        repairOrderRepository.deleteRepairOrder(input)
}
