/*
 * Lists the inputs the customer list screen sends to its view model through onEvent: loading the
 * list and clearing message notifications, search and filter changes, unassigning a customer, and
 * button or menu clicks that lead to navigation or dialogs.
 */
package com.raldator.androidapp.presentation.customers

import com.raldator.androidapp.domain.entity.CustomerListFilter

sealed class CustomerListAction {
    data object GetCustomerList : CustomerListAction()
    data object RemoveMessageNotifications : CustomerListAction()

    data class Search(val searchKey: String) : CustomerListAction()
    data class ApplyFilter(val filter: CustomerListFilter) : CustomerListAction()
    data class UnAssign(val customerId: Long) : CustomerListAction()

    // button clicks
    data class NavigateToMessages(val customerId: Long) : CustomerListAction()
    data object NavigateToContacts : CustomerListAction()
    data object NavigateToRecordVideo : CustomerListAction()


    // menu dialog
    data object OpenFilterMenuDialog : CustomerListAction()
    /**
     * Identifies the customer by list position, unlike UnAssign and NavigateToMessages, which
     * carry an id.
     */
    data class OpenConfirmDeleteCustomerDialog(val position: Int) : CustomerListAction()
    /**
     * The empty defaults let the empty-state button in PagingStateObserver open a blank form with
     * a no-argument call.
     */
    data class OpenAddCustomerDialog(
        val customerName: String = "",
        val customerEmail: String = "",
        val customerPhoneNumber: String = ""
    ) : CustomerListAction()
}
