/*
 * One-shot signals from the view model: show an error message, close the dialog, or report
 * success.
 */
package com.raldator.androidapp.presentation.customers.dialog.new_customer

sealed class NewCustomerEffect {
    data class ShowError(val message:String): NewCustomerEffect()
    object CloseEffect: NewCustomerEffect()
    object SuccessEffect: NewCustomerEffect()
}
