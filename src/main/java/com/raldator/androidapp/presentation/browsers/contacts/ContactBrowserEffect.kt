/*
 * Defines the one-time effect the contact browser emits when a contact is chosen.
 */
package com.raldator.androidapp.presentation.browsers.contacts

import app.model.Contact

sealed class ContactBrowserEffect {
    data class ContactSelected(val contact: Contact) : ContactBrowserEffect()
}
