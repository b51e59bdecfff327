/*
 * Outcome of the dialog. It is Parcelable so it can be put in a Bundle, and it is either cancelled
 * or succeeded.
 */
package com.raldator.androidapp.presentation.customers.dialog.new_customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NewCustomerResult : Parcelable{
    @Parcelize
    object Cancel: NewCustomerResult()

    @Parcelize
    object Success: NewCustomerResult()
}
