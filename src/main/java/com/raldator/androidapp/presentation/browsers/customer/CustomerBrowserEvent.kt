/*
 * Inputs the customer browser view model handles: a search-text change, or picking a listed
 * customer by id.
 */
package com.raldator.androidapp.presentation.browsers.customer

sealed class CustomerBrowserEvent {
    data class BrowseCustomers(
        val searchKey: String,
    ) : CustomerBrowserEvent()

    class SelectCustomer(
        val customerId: Long,
    ) : CustomerBrowserEvent()
}
