/*
 * Handles a failed customer-details load by clearing isCustomerDetailsLoading in the UI state,
 * then sending a ShowErrorDialog effect with the exception message or, when that is null,
 * loadingText.
 */
package com.raldator.androidapp.presentation.messages

import kotlinx.coroutines.flow.update
import usecase.CustomerDetails

class CustomerDetailsErrorHandler(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(error: Exception, customer: CustomerDetails?, isLoaded: Boolean) {
        viewModel.uiStateFlow.update { it.copy(isCustomerDetailsLoading = false) }
        viewModel.eventChannel.send(
            MessagesEffect.ShowErrorDialog(error.message ?: viewModel.loadingText)
        )
    }
}
