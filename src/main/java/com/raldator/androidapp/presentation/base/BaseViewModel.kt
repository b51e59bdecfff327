package com.raldator.androidapp.presentation.base

import androidx.lifecycle.ViewModel
import app.resources.ResourceProvider
import com.raldator.androidapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base of the picker (browser) view models: the screen state (search key, loading, results, info line) and the
 * info lines they all show. Searches start from three characters; below that the hint is shown.
 */
abstract class BaseViewModel<T>(protected val resourcesProvider: ResourceProvider) : ViewModel() {

    /** The screen state; the view models update it and the fragments render it. */
    val state = MutableStateFlow(BrowserState<T>())

    // The state under the other names that the view models and their callbacks use.
    val stateFlow: MutableStateFlow<BrowserState<T>> get() = state
    val mutableState: MutableStateFlow<BrowserState<T>> get() = state
    val localImageBrowserState: MutableStateFlow<BrowserState<T>> get() = state
    val contactState: MutableStateFlow<BrowserState<T>> get() = state

    /** The state as a holder of its flow (uiState.flow). */
    val uiState = UiState(state)

    class UiState<T>(val flow: MutableStateFlow<BrowserState<T>>)

    /** Results shown: the info line is cleared. */
    fun showContent() {
        state.update { it.copy(infoMessage = "") }
    }

    /** The search found nothing. */
    fun showEmpty() {
        state.update { it.copy(infoMessage = resourcesProvider.getString(R.string.empty_data_no_result_found)) }
    }

    fun showEmptyState() = showEmpty()

    fun onEmptyResults() = showEmpty()

    /** A search runs. */
    fun showLoading() {
        state.update { it.copy(isLoading = true, infoMessage = "") }
    }

    /** No search (the key is too short): no results, and the hint to type at least three characters. */
    fun clearResults() {
        state.update {
            it.copy(
                isLoading = false,
                items = emptyList(),
                infoMessage = resourcesProvider.getString(R.string.minimum_search_key_hint_text),
            )
        }
    }

    fun loadCustomers() = clearResults()

    /** A new search starts: the last info line (error, no result) goes. */
    fun resetSearch() = showContent()

    fun resetError() = showContent()

    fun initialize() = showContent()
}
