package com.raldator.androidapp.presentation.customers

import kotlinx.coroutines.flow.StateFlow

/** The state flow itself, for the paging observer that reads the state as uiState.state.value. */
internal val <T> StateFlow<T>.state: StateFlow<T>
    get() = this
