package com.raldator.androidapp.presentation.record

import kotlinx.coroutines.flow.update

// Error handling of createThumb: leaves the loading state and reports the error message.
internal suspend fun RecordViewModel.handleThumbError(error: Exception) {
    // Cleared before sending, since send may suspend.
    viewState.update { state ->
        state.copy(isLoading = false)
    }
    // A null message becomes an empty string.
    eventChannel.send(RecordEffect.ShowError(error.message.orEmpty()))
}
