/*
 * Adapts the assisted factory to ViewModelProvider.Factory by holding the three initial form
 * values until the provider asks for an instance.
 */
package com.raldator.androidapp.presentation.customers.dialog.new_customer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val factory: NewCustomerViewModel.NewCustomerViewModelFactory,
    private val customerName:String,
    private val customerEmail:String,
    private val customerPhoneNumber:String,
): ViewModelProvider.Factory{
    /**
     * modelClass is not consulted: every call builds a fresh NewCustomerViewModel from the stored
     * values and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(
            customerName = customerName,
            customerEmail = customerEmail,
            customerPhoneNumber = customerPhoneNumber
        ) as T
    }
}
