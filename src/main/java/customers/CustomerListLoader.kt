package customers

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.raldator.androidapp.domain.entity.CustomerListFilter
import com.raldator.androidapp.presentation.customers.CustomersViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

suspend fun CustomersViewModel.loadCustomerList(
    searchKey: String,
    customerListFilter: CustomerListFilter
) {
    // Waits 300 ms first; if the calling coroutine is cancelled during the wait, no query is made.
    delay(300)

    // Load the customer list
    val pagingData = customerListRepository.customerRepository.filterCustomers(
        customerListFilter,
        searchKey,
        customerListRepository.sessionManager.session.value.requiredOptIn,
        customerListRepository.sessionManager.session.value.franchiseId
    )
        .cachedIn(viewModelScope)

    // Map paging data to view entities
    pagingData.map { pagingData ->
        pagingData.map { customer ->
            CustomerViewEntity(
                customer.id,
                customer.name,
                customer.awaitingPersonalVideo,
                customer.hotProspect,
                customer.lastMessagePreview,
                customer.lastMessageDatetime,
                customer.unreadCount,
                customer.status,
            )
        }
    }.collectLatest {
        // Update the paging data in the state
        uiState.update { state -> state.copy(searchKey, customerListFilter, it) }
    }
}
