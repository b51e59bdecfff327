/*
 * Actions the dialog sends to the view model: dismiss, submit the form, or change one or more form
 * fields.
 */
package com.raldator.androidapp.presentation.customers.dialog.new_customer

sealed class NewCustomerEvent {
    data object Dismiss: NewCustomerEvent()
    data object AddCustomer: NewCustomerEvent()
    data class UpdateFormEvent(
        val customerName: String? = null,
        val customerEmail: String? = null,
        val customerPhoneNumber: String? = null
    ) : NewCustomerEvent()
}
