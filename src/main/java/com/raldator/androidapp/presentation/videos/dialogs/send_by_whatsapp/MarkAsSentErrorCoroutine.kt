/*
 * Failure handler: clears loading and sends the exception's message as ShowError, or an empty
 * string when it has none.
 */
package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

import kotlinx.coroutines.flow.update

suspend fun SendByWhatsAppViewModel.markAsSentError(error: Exception) {
    _state.update { state -> state.copy(isLoading = false) }
    val message = error.message ?: ""
    eventChannel.send(ContactDetailsSideEffect.ShowError(message))
}
