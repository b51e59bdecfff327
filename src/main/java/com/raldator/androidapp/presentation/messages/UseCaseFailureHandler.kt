package com.raldator.androidapp.presentation.messages

import app.model.Franchise
import app.usecase.ResultCallbacks

/**
 * The callbacks of the franchise change that opening another franchise's customer needs
 * (ChangeFranchiseLambda): a failure is shown as an error, a success reloads the messages and
 * names the new franchise.
 */
class UseCaseFailureHandler(
    private val viewModel: MessagesViewModel
) : (ResultCallbacks<Franchise>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<Franchise>) {
        callbacks.onError = ChangeFranchiseErrorHandler(viewModel)::invoke
        callbacks.onSuccess = ChangeFranchiseResultHandler(viewModel)::invoke
    }
}
