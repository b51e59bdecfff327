/*
 * One-shot events the view model sends to the screen: open WhatsApp with an optional number, show
 * an error, or go back.
 */
package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

sealed class ContactDetailsSideEffect {
    data class NavigateToWhatsApp(val message: String, val phoneNumber: String?) :
        ContactDetailsSideEffect()

    data class ShowError(val message: String) : ContactDetailsSideEffect()
    object NavigateBack : ContactDetailsSideEffect()
}
