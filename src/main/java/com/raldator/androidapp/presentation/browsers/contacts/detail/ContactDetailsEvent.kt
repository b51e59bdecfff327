/*
 * Defines the user actions on the contact details screen: picking an email or phone entry by
 * position, and confirming.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail

sealed class ContactDetailsEvent {
    data object ConfirmContactDetails : ContactDetailsEvent()

    data class SelectEmail(
        val position: Int,
    ) : ContactDetailsEvent()

    data class SelectPoneNumber(
        val position: Int,
    ) : ContactDetailsEvent()
}
