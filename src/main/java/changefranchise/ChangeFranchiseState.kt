package changefranchise

/** The change-franchise dialog's state (app.franchise.FranchiseUiState) under the name that this package's callers import. */
typealias ChangeFranchiseState = app.franchise.FranchiseUiState
