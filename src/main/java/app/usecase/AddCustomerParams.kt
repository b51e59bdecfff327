package app.usecase

/**
 * A new customer as the new-customer dialog enters it: name, email and phone number.
 */
data class AddCustomerParams(
    val customerName: String,
    val customerEmail: String,
    val customerPhoneNumber: String
) {
    /** The email under the name CreateCustomerUseCase reads. */
    val email: String
        get() = customerEmail

    /** The phone number under the name CreateCustomerUseCase reads. */
    val phoneNumber: String
        get() = customerPhoneNumber
}

/** AddCustomerParams under the name CreateCustomerUseCase takes them by. */
typealias CreateCustomerParams = AddCustomerParams
