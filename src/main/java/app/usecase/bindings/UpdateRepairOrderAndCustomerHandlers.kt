/*
 * Two callbacks typed as (Any?) -> Unit share one class, told apart by the numeric id: one
 * attaches repair order update handlers, the other selects a customer. The secondary constructor
 * is a shortcut for the first one.
 */
package app.usecase.bindings

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserEvent
import com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserFragment
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.UpdateRepairOrderErrorHandler

// Several one-argument callbacks in one class: id picks the callback, owner is the object it acts on.
class UpdateRepairOrderAndCustomerHandlers(
    @JvmField
    val id: Int,
    @JvmField
    val owner: Any,
) : (Any?) -> Unit {
    /**
     * Fixes id 0, the branch that casts owner back to RepairOrderDetailViewModel.
     */
    constructor(viewModel: RepairOrderDetailViewModel) : this(0, viewModel)

    /**
     * Any id other than 0 falls through to the customer branch; a wrong owner or argument type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                var it: ResultCallbacks<Unit> = p1 as ResultCallbacks<Unit>
                val viewModel: RepairOrderDetailViewModel = owner as RepairOrderDetailViewModel
                // Replaces all three handler slots on the callbacks object, each handler built on
                // the same view model.
                it.onValue = UpdateRepairOrderValueHandler(viewModel)
                it.onError = UpdateRepairOrderErrorHandler(viewModel)
                it.onProgress = UpdateRepairOrderProgressHandler(viewModel)
                return Unit
            }
            else -> {
                // The argument is taken as a customer id and sent as a SelectCustomer event to the
                // browser fragment's view model.
                var it: Long = p1 as Long
                (owner as CustomerBrowserFragment).viewModel.onEvent(CustomerBrowserEvent.SelectCustomer(it))
                return Unit
            }
        }
    }
}
