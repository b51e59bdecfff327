package app.usecase

/**
 * What the new-customer form sends to CreateCustomerUseCase: the name, email and phone number as
 * typed (empty when not given).
 */
data class AddCustomerParams(
    val customerName: String,
    val customerEmail: String,
    val customerPhoneNumber: String,
)
