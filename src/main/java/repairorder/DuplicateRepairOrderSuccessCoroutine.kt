package repairorder

import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderViewModel
import kotlinx.coroutines.flow.update

// Puts the view model into the loading state once a duplicated repair order is delivered.
class DuplicateRepairOrderSuccessCoroutine(
    private val viewModel: DuplicateRepairOrderViewModel
) : suspend (RepairOrderSimplified?) -> Unit {

    /**
     * The delivered repair order is not read. Only isLoading changes, set through an atomic update
     * of the state flow.
     */
    override suspend fun invoke(repairOrder: RepairOrderSimplified?) {
        viewModel.mutableState.update { it.copy(isLoading = true) }
    }
}
