/*
 * Keeps a contact's name with its email and phone lists, plus which entry of each list is
 * selected. Selection events only update the two position fields. Confirming reads those positions
 * against the lists and sends one effect through a channel that the UI collects as a flow. Each
 * event runs in its own coroutine on the view model scope, so selections take effect before a
 * later confirm only if their coroutines have already run.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contactstate.ContactDetailsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger

class ContactDetailsViewModel @AssistedInject constructor(
    @Assisted
    name: String,
    @Assisted
    emails: List<String>,
    @Assisted
    phoneNumbers: List<String>,
) : ViewModel() {
    /**
     * Both positions start at 0, so confirming without any selection picks the first entry of each
     * list.
     */
    var selectedEmailPosition: Int = 0
    var selectedPhonePosition: Int = 0

    /**
     * The mutable flow is not kept anywhere, so this state stays at its initial value for the
     * whole life of the view model.
     */
    val state =
        MutableStateFlow(
            ContactDetailsState(
                name = name,
                emails = emails,
                phoneNumbers = phoneNumbers,
            ),
        ).asStateFlow()

    /**
     * The channel uses the default rendezvous capacity, so send suspends until a collector
     * receives; receiveAsFlow gives each effect to exactly one collector.
     */
    private val events = Channel<ContactDetailsEffect>()
    val effects = events.receiveAsFlow()

    fun onEvent(event: ContactDetailsEvent) {
        Logger.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is ContactDetailsEvent.SelectEmail -> selectedEmailPosition = event.position
                is ContactDetailsEvent.SelectPoneNumber -> selectedPhonePosition = event.position
                // For example, with emails ["a@x", "b@x"] and SelectEmail(1) handled first, the
                // effect carries "b@x".
                ContactDetailsEvent.ConfirmContactDetails -> {
                    // An empty list yields an empty value instead of a selection
                    val email = if (state.value.emails.isNotEmpty()) state.value.emails[selectedEmailPosition] else ""
                    val phoneNumber = if (state.value.phoneNumbers.isNotEmpty()) state.value.phoneNumbers[selectedPhonePosition] else ""
                    val contactDetails =
                        ContactDetailsEffect.ConfirmedContactDetails(
                            name = state.value.name,
                            email = email,
                            phoneNumber = phoneNumber,
                        )
                    events.send(contactDetails)
                }
            }
        }
    }

    /**
     * Dagger creates this factory; the three arguments are passed through as the constructor's
     * assisted parameters.
     */
    @AssistedFactory
    interface ContactDetailsViewModelFactory {
        fun create(
            name: String,
            emails: List<String>,
            phoneNumbers: List<String>,
        ): ContactDetailsViewModel
    }

    /** The assisted factory under the name the dialog and the fragment component use. */
    interface Factory : ContactDetailsViewModelFactory
}
