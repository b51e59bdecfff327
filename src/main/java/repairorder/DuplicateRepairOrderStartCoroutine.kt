package repairorder

import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderViewModel
import kotlinx.coroutines.flow.update

// Puts the view model into the loading state when the duplicate request starts.
class DuplicateRepairOrderStartCoroutine(
    private val viewModel: DuplicateRepairOrderViewModel
) : suspend (RepairOrderSimplified?) -> Unit {

    /**
     * The repair order (null at the start) is not read. Only isLoading changes, set through an atomic update
     * of the state flow.
     */
    override suspend fun invoke(repairOrder: RepairOrderSimplified?) {
        viewModel.mutableState.update { it.copy(isLoading = true) }
    }
}
