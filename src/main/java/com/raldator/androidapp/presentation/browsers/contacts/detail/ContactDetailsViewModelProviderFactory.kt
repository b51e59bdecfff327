/*
 * Adapts the assisted factory to the lifecycle library's ViewModelProvider.Factory. It holds the
 * name and the two lists so the provider can build the view model when it first needs one.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContactDetailsViewModelProviderFactory(
    private val factory: ContactDetailsViewModel.ContactDetailsViewModelFactory,
    private val name: String,
    private val emails: List<String>,
    private val phoneNumbers: List<String>,
) : ViewModelProvider.Factory {
    /**
     * The requested class is ignored: every call returns a ContactDetailsViewModel, cast to T
     * without checking.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(name, emails, phoneNumbers) as T
}
