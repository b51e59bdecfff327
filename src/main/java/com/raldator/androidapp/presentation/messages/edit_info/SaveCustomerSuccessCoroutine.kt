package com.raldator.androidapp.presentation.messages.edit_info

import kotlinx.coroutines.flow.update

/**
 * The edit-customer save's success callback (ResultCallbacks.onProgress, OptionOrEditCustomerHandler):
 * loading stops and the dialog closes through the Dismiss effect.
 */
class SaveCustomerSuccessCoroutine(
    private val viewModel: EditCustomerViewModel
) {
    suspend operator fun invoke(result: Unit, isCached: Boolean) {
        viewModel.mutableState.update { it.copy(isLoading = false) }
        viewModel.effectChannel.send(EditCustomerEffect.Dismiss)
    }
}
