/*
 * Pushes a chosen contact into the view model's selection channel; invoke suspends until a
 * collector of contactSelections receives it.
 */
package com.raldator.androidapp.presentation.browsers.contacts

import app.model.Contact

class ContactSelectedCollector(private val viewModel: ContactBrowserViewModel) {

    private lateinit var contact: Contact

    suspend operator fun invoke(contact: Contact, isSelected: Boolean) {
        this.contact = contact
        viewModel.contactSelectionFlow.send(ContactBrowserEffect.ContactSelected(this.contact))
    }
}
