/*
 * Wraps the assisted SendByWhatsAppViewModel factory as a ViewModelProvider.Factory, passing the
 * video id, phone number and message fixed at construction, and casts the result to T whatever
 * class is requested.
 */
package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class CustomersViewModel(
    val factory: SendByWhatsAppViewModel.ContactDetailsViewModelFactory,
    val videoId: String,
    val phoneNumber: String,
    val message: String,
) : ViewModelProvider.Factory {
    /**
     * Delegates to the interface default, which calls the one-argument create below.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(
            videoId = videoId,
            phoneNumber = phoneNumber,
            message = message
        ) as T
    }
}
