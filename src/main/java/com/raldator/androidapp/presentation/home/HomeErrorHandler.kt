package com.raldator.androidapp.presentation.home

import kotlinx.coroutines.flow.update

class HomeErrorHandler(private val viewModel: HomeViewModel) :
    suspend (Exception, Any?, Boolean) -> Unit {
    /**
     * The payload and flag arguments are ignored.
     */
    override suspend fun invoke(error: Exception, payload: Any?, flag: Boolean) {
        // Loading is cleared even when the error itself is not shown.
        viewModel.userData.update { it.copy(isLoading = false) }

        // Only report the error when there is no stream URL to fall back on
        if (viewModel.state.value.streamUrl.isBlank()) {
            viewModel.effectChannel.send(
                HomeEffect.ShowError(error.message ?: "")
            )
        }
    }
}
