package mainscreen

/** MainActivity's state (state.UiState) under the name that this package's callers import. */
typealias UiState = state.UiState
