package com.raldator.androidapp.presentation.messages

import app.usecase.ResultCallbacks
import usecase.CustomerDetails

/**
 * The callbacks of the customer-details load (CustomerDetailsLoader): loading shown when it
 * starts, the details published on success, an error dialog on failure.
 */
class CustomerDetailsHandler(
    private val viewModel: MessagesViewModel
) : (ResultCallbacks<CustomerDetails>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<CustomerDetails>) {
        callbacks.onValue = CustomerDetailsLoadingStart(viewModel)::invoke
        callbacks.onError = CustomerDetailsErrorHandler(viewModel)::invoke
        callbacks.onSuccess = CustomerDetailsSuccessHandler(viewModel)::invoke
    }
}
