/*
 * Events that onEvent handles: submit, go back, mark as sent without a number, or replace the
 * typed phone number.
 */
package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

sealed class CreateCustomerParams {
    object Submit : CreateCustomerParams()
    object CheckForPendingUploads : CreateCustomerParams()
    object RestartActivity : CreateCustomerParams()
    data class UpdatePhoneNumber(val phoneNumber: String) : CreateCustomerParams()
}
