package customers

import androidx.paging.cachedIn
import androidx.paging.map
import com.raldator.androidapp.domain.entity.CustomerListFilter
import com.raldator.androidapp.presentation.customers.CustomerNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.GetAllCustomers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Loads the customers list of the session's franchise for the search key and filter into searchState, as paging
 * data of list rows, and keeps it up to date.
 */
internal suspend fun CustomerListLoader(
    customerListRepository: GetAllCustomers,
    eventChannel: Channel<CustomerNavigation>,
    searchState: MutableStateFlow<CustomersState>,
    filter: CustomerListFilter,
    searchKey: String,
) {
    // Waits 300 ms first; if the calling coroutine is cancelled during the wait, no query is made.
    delay(300)

    // Load the customer list
    val pagingData = customerListRepository.customerRepository.filterCustomers(
        filter,
        searchKey,
        customerListRepository.sessionManager.session.value.requiredOptIn,
        customerListRepository.sessionManager.session.value.franchiseId
    )
        // Cached pages live as long as this load, not the view model.
        .cachedIn(CoroutineScope(currentCoroutineContext()))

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
        searchState.update { state -> state.copy(searchKey, filter, it) }
    }
}
