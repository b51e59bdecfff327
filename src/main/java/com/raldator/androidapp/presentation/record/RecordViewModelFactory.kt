/*
 * Adapts the injected RecordViewModel.RecordViewModelFactory to ViewModelProvider.Factory, so each
 * model it builds is given this recordVideoInfo.
 */
package com.raldator.androidapp.presentation.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecordViewModelFactory(
    private val viewModelFactory: RecordViewModel.RecordViewModelFactory,
    private val recordVideoInfo: RecordVideoInfo,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read; the unchecked cast returns whatever the injected factory
        // builds.
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(recordVideoInfo) as T
    }
}
