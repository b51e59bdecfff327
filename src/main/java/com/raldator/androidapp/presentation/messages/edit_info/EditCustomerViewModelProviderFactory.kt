/*
 * Adapts the assisted factory to ViewModelProvider.Factory, so the Android ViewModel machinery can
 * create EditCustomerViewModel with these customer values.
 */
package com.raldator.androidapp.presentation.messages.edit_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class EditCustomerViewModelProviderFactory(
    private val factory: EditCustomerViewModel.EditCustomerViewModelAssistedFactory,
    private val customerId:Long,
    private val customerName:String,
    private val customerEmail:String,
    private val customerPhone:String,

    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; the view model that is built is cast to whatever T was
            // requested.
            return factory.create(customerId,customerName,customerEmail,customerPhone) as T
        }
    }
