/*
 * Adapts `OptionListViewModel.Factory` to `ViewModelProvider.Factory`. It holds the dialog
 * arguments and passes them through each time the provider asks for an instance.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class OptionListViewModelFactory(
    private val factory: OptionListViewModel.Factory,
    private val options: List<String>,
    private val title: String,
    private val description: String,
    private val resultKey: String,
) : ViewModelProvider.Factory {
    /**
     * `modelClass` is not consulted. The result is always an `OptionListViewModel`, cast unchecked
     * to the requested `T`.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(
            title = title,
            description = description,
            resultKey = resultKey,
            options = options,
        ) as T
    }
}
