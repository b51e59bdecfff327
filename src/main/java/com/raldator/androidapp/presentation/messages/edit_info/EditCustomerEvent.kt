/*
 * Actions the edit-customer screen sends: save the form, close it, or change form fields.
 */
package com.raldator.androidapp.presentation.messages.edit_info

sealed class EditCustomerEvent {
    data object SaveCustomer : EditCustomerEvent()
    data object Dismiss : EditCustomerEvent()
    /**
     * A null field means that field is left unchanged.
     */
    data class UpdateForm(
        val customerName: String? = null,
        val customerEmail: String? = null,
        val customerPhone: String? = null
    ): EditCustomerEvent()
}
