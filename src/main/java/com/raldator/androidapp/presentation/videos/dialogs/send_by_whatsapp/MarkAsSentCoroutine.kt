/*
 * Success handler for marking a video sent: clears loading, then asks the screen to open WhatsApp
 * with the message.
 */
package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

import kotlinx.coroutines.flow.update

suspend fun SendByWhatsAppViewModel.markAsSentCoroutine(phoneNumber: String?, message: String) {
    // Stop loading
    _state.update { it.copy(isLoading = false) }

    // Send side effect AFTER stopping loading
    if (phoneNumber != null && phoneNumber.isNotBlank()) {
        eventChannel.send(
            ContactDetailsSideEffect.NavigateToWhatsApp(
                message,
                phoneNumber
            )
        )
    } else {
        // Null and blank numbers, e.g. "  ", both end here and send null.
        eventChannel.send(ContactDetailsSideEffect.NavigateToWhatsApp(message, null))
    }
}
