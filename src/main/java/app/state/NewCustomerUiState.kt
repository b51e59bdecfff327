package app.state

/**
 * The add-customer form: the three fields, the error shown under each (null for none) and whether the customer is
 * being created.
 */
data class NewCustomerUiState(
    val customerName: String = "",
    val customerEmail: String = "",
    val customerPhoneNumber: String = "",
    val customerNameError: String? = null,
    val customerEmailError: String? = null,
    val customerPhoneNumberError: String? = null,
    val isLoading: Boolean = false,
) {
    // The names under which the dialog reads the state.
    val isSubmitting: Boolean
        get() = isLoading
    val nameError: String?
        get() = customerNameError
    val emailError: String?
        get() = customerEmailError
    val phoneError: String?
        get() = customerPhoneNumberError
}
