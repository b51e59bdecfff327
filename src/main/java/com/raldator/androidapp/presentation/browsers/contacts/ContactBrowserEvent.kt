/*
 * Actions passed to the view model's onEvent: load contacts, pick one by id, or search.
 */
package com.raldator.androidapp.presentation.browsers.contacts

sealed class ContactBrowserEvent {
    data object GetContactList : ContactBrowserEvent()
    class ContactSelected(val contactId: Long) : ContactBrowserEvent()
    data class BrowseContacts(val searchKey: String) : ContactBrowserEvent()
}
