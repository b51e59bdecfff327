/*
 * Keeps the contact browser's screen state and turns events into use case runs or searches.
 * onEvent sends list and detail requests to the two use cases, with builders bound to this view
 * model. It sends searches to browse, which filters allContacts by name and writes the matches
 * plus a content, empty or error status into the state. Chosen contacts leave through
 * contactSelections.
 */
package com.raldator.androidapp.presentation.browsers.contacts

import logging.Logger
import app.resources.ResourceProvider
import app.usecase.GetContactListUseCase
import app.usecase.GetContactUseCase
import usecases.runInContext
import viewmodel.BaseViewModel
import app.model.ContactBasic
import com.raldator.androidapp.R
import contacts.ContactEntity
import contacts.ContactListBuilder
import contacts.ContactUseCaseBuilder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactBrowserViewModel(
    resourcesProvider: ResourceProvider,
    private val contactsRepository: GetContactListUseCase,
    private val contactDetailsRepository: GetContactUseCase,
) : BaseViewModel<ContactEntity>(resourcesProvider) {

    /**
     * The running search; browse cancels it first, so a new keystroke drops the pending debounced
     * filter.
     */
    private var searchJob: Job? = null

    /**
     * Rendezvous: send suspends until a collector of contactSelections takes the effect, so
     * nothing is buffered.
     */
    internal val contactSelectionFlow = Channel<ContactBrowserEffect>(Channel.RENDEZVOUS)
    val contactSelections = contactSelectionFlow.receiveAsFlow()

    /**
     * The full list that browse filters; while it stays empty, every search ends in an error or
     * empty state.
     */
    internal var allContacts = emptyList<ContactBasic>()

    init {
        showContent()
    }

    fun browse(searchKey: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {

            // The key is stored before the delay, so the state shows the typed key even if this
            // search is then cancelled.
            stateFlow.value = state.value.copy(searchKey = searchKey)

            // Debounce typing before filtering a non-blank search
            if (searchKey.isNotBlank()) {
                delay(300)
            }

            // Case-insensitive substring match on the stored key, e.g. "an" keeps "Anna" and drops
            // "Ben".
            val filteredApps = allContacts.filter { app ->
                app.name.contains(state.value.searchKey, ignoreCase = true)
            }.map {
                ContactEntity(
                    id = it.id,
                    name = it.name
                )

            }

            stateFlow.value =
                state.value.copy(isLoading = false, contacts = filteredApps)

            // A blank key with no contacts is an error and a non-blank key with no match is empty;
            // a non-blank key with matches adds no status.
            if (searchKey.isBlank() && filteredApps.isEmpty()) {
                stateFlow.update {
                    it.copy(errorMessage = resourcesProvider.getString(R.string.no_contacts_found))
                }
            } else if (searchKey.isBlank() && filteredApps.isNotEmpty()) {

                showContent()

            } else if (searchKey.isNotBlank() && filteredApps.isEmpty()) {

                showEmpty()
            }

        }
    }

    fun onEvent(event: ContactBrowserEvent) {
        Logger.d("onEvent() called with: contactBrowserEvent = [$event]")

        viewModelScope.launch {
            when (event) {
                is ContactBrowserEvent.ContactSelected -> {
                    contactDetailsRepository.runInContext(
                        event.contactId,
                        ContactUseCaseBuilder(this@ContactBrowserViewModel)
                    )
                }

                is ContactBrowserEvent.BrowseContacts -> {
                    browse(event.searchKey)
                }

                ContactBrowserEvent.GetContactList -> {

                    contactsRepository.runInContext(
                        Unit,
                        ContactListBuilder(this@ContactBrowserViewModel)
                    )
                }
            }
        }

    }

    /** Whether the app may read the device contacts (the screen checks and asks for it). */
    var hasContactsPermission = false
        private set

    /**
     * The only way to change hasContactsPermission from outside, as its setter is private.
     */
    fun updateContactsPermission(granted: Boolean) {
        hasContactsPermission = granted
    }
}
