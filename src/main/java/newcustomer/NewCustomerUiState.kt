package newcustomer

/** The add-customer form state under the package name that the dialog imports. */
typealias NewCustomerUiState = app.state.NewCustomerUiState
