/*
 * Sets isCustomerDetailsLoading to true in the view model's UI state flow; the error and success
 * handlers set it back to false.
 */
package com.raldator.androidapp.presentation.messages

import kotlinx.coroutines.flow.update
import usecase.CustomerDetails

class CustomerDetailsLoadingStart(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(customer: CustomerDetails?) {
        viewModel.uiStateFlow.update { it.copy(isCustomerDetailsLoading = true) }
    }
}
