/*
 * One-time signals to the screen: show an error message, or close.
 */
package com.raldator.androidapp.presentation.messages.edit_info

sealed class EditCustomerEffect {
    data class ShowError(val message: String):EditCustomerEffect()
    data object Dismiss: EditCustomerEffect()
}
