/*
 * Routes a result delivered back to a fragment according to kind. Kind 0 ignores the result and
 * sends a back navigation to the recording screen's view model. Kind 1 applies a chosen
 * option-list position as an MPI line's work type. Any other kind applies the position as a
 * customer list filter. The fragment and the result are cast to the types each kind expects, so a
 * mismatched pairing throws ClassCastException when invoke runs.
 */
package app.presentation.record

import com.raldator.androidapp.presentation.base.BaseFragment
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.customers.CustomerListAction
import com.raldator.androidapp.presentation.customers.CustomersFragment
import com.raldator.androidapp.presentation.record.RecordAction
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineEvent
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment
import com.raldator.androidapp.domain.entity.CustomerListFilter

class FragmentResultCallback(
    private val fragment: BaseFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> (fragment as RecordFragment).viewModel.onAction(RecordAction.NavigateBack)
            1 -> {
                val result = result as OptionListResult
                // Cancel leaves the screen unchanged; only Success carries a position to forward.
                when (result) {
                    is OptionListResult.Cancel -> {}
                    is OptionListResult.Success -> {
                        (fragment as MpiLineFragment).viewModel.onEvent(
                            MpiLineEvent.SetMpiLineWorkTypeEvent(
                                result.position
                            )
                        )
                    }
                }
            }

            else -> {
                val result = result as OptionListResult
                // The position indexes CustomerListFilter.entries in declaration order, so
                // position 1 picks the second declared filter. A position at or beyond the number
                // of entries throws IndexOutOfBoundsException.
                when (result) {
                    is OptionListResult.Cancel -> {}
                    is OptionListResult.Success -> {
                        (fragment as CustomersFragment).viewModel.onAction(
                            CustomerListAction.ApplyFilter(
                                CustomerListFilter.entries[result.position]
                            )
                        )
                    }
                }
            }
        }
    }
}
