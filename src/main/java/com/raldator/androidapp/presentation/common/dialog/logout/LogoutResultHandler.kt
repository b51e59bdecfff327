/*
 * Finishes a logout: clears loading on the view model, then emits a dismiss side effect.
 */
package com.raldator.androidapp.presentation.common.dialog.logout

import kotlinx.coroutines.flow.update

class LogoutResultHandler(
private val viewModel: LogoutViewModel) : suspend (Unit, Boolean) -> Unit {
    /**
     * The Boolean result is ignored, so success and failure both dismiss.
     */
    override suspend fun invoke(input: Unit, result: Boolean) {
        viewModel.uiState.update {
            it.copy(loading = false)
        }
        viewModel.eventChannel.send(SideEffect.Dismiss)
    }
}
