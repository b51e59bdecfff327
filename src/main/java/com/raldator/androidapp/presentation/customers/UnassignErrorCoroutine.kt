/*
 * Sends an unassign error to the view model's event channel as ShowError, using empty text when
 * the message is null.
 */
package com.raldator.androidapp.presentation.customers

class UnassignErrorCoroutine(private val viewModel: CustomersViewModel) {
    suspend operator fun invoke(error: java.lang.Exception) {
        viewModel.eventChannel.send(CustomerNavigation.ShowError(error.message.orEmpty()))
    }
}
