package com.raldator.androidapp.presentation.messages.edit_info

import kotlinx.coroutines.flow.update

/**
 * The edit-customer save's failure callback (ResultCallbacks.onError, OptionOrEditCustomerHandler):
 * loading stops and the error is shown; the form keeps what was typed.
 */
class SaveCustomerErrorCoroutine(
    private val viewModel: EditCustomerViewModel
) {
    suspend operator fun invoke(error: Exception, result: Unit?, isFetching: Boolean) {
        viewModel.mutableState.update { it.copy(isLoading = false) }
        // A null exception message becomes an empty error text, as in the view model's own save.
        viewModel.effectChannel.send(EditCustomerEffect.ShowError(error.message ?: ""))
    }
}
