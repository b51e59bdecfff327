/*
 * Lets ViewModelProvider build MessagesViewModel through its injected Factory for the captured
 * customerId; create ignores modelClass and casts the result to T.
 */
package com.raldator.androidapp.presentation.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MessagesViewModelFactory(
    private val viewModelCreator: MessagesViewModel.Factory,
    private val customerId: Long
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return viewModelCreator.create(customerId) as T
    }
}
