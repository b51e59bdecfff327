/*
 * Defines the one-shot effect that carries the confirmed name, email and phone number.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail

sealed class ContactDetailsEffect {
    data class ConfirmedContactDetails(
        val name: String,
        val email: String,
        val phoneNumber: String,
    ) : ContactDetailsEffect()
}
