package customers

import com.raldator.androidapp.presentation.customers.CustomersFragment
import kotlinx.coroutines.CoroutineScope

/**
 * A null paging data value, as in the initial state, leaves the adapter's current contents in
 * place.
 */
internal suspend fun CustomersFragment.renderCustomers(state: CustomersState) {
        state.customerListPagingData?.let {
            customersAdapter.submitData(it)
        }
    }

/** renderCustomers as the body of the render job that the fragment launches for a state. */
internal class RenderCustomersCoroutine(
    private val state: CustomersState,
    private val fragment: CustomersFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.renderCustomers(state)
}
