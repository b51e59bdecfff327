package customers

import com.raldator.androidapp.presentation.customers.CustomersFragment

/**
 * A null paging data value, as in the initial state, leaves the adapter's current contents in
 * place.
 */
internal suspend fun CustomersFragment.renderCustomers(state: CustomersState) {
        state.customerListPagingData?.let {
            customersAdapter.submitData(it)
        }
    }
