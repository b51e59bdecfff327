/*
 * One-shot outcomes of customer browsing: a chosen customer's id, name, email and phone, or an
 * error message.
 */
package com.raldator.androidapp.presentation.browsers.customer

sealed class CustomerBrowserEffect {
    data class CustomerSelected(
        val customerId: Long,
        val customerName: String,
        val customerEmail: String,
        val customerPhoneNumber: String,
    ) : CustomerBrowserEffect()

    data class ShowError(val message: String) : CustomerBrowserEffect()
}
