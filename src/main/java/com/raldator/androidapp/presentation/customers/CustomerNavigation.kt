/*
 * Describes one-off screen effects: where to navigate, which dialog to open and which error to
 * show, mostly mirroring CustomerListAction entries of the same name.
 */
package com.raldator.androidapp.presentation.customers

sealed class CustomerNavigation {
    data class NavigateToMessages(val customerId: Long) : CustomerNavigation()
    data object NavigateToContacts : CustomerNavigation()
    data object NavigateToRecordVideo : CustomerNavigation()

    data object OpenFilterMenuDialog : CustomerNavigation()
    data class OpenConfirmDeleteCustomerDialog(val position: Int) : CustomerNavigation()
    /**
     * Unlike the matching action, this has no defaults, so all three fields must be given.
     */
    data class OpenAddCustomerDialog(
        val customerName: String,
        val customerEmail: String,
        val customerPhoneNumber: String
    ) : CustomerNavigation()
    data class ShowError(val message: String) : CustomerNavigation()
}
