package model

/** The log-out dialog's state (state.LogoutUiState) under the name that this package's callers import. */
typealias State = state.LogoutUiState
