/*
 * Two one-shot commands that the main activity receives from its view model's event flow.
 */
package com.raldator.androidapp.presentation.activities

sealed class CreateCustomerParams {
    data object CheckForPendingUploads : CreateCustomerParams()
    data object RestartActivity : CreateCustomerParams()
}
