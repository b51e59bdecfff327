/*
 * Holds the WhatsApp dialog's UI state; every field has a default.
 */
package app.presentation.dialogs

data class SendByWhatsAppState(
    val isLoading: Boolean = false,
    val phoneNumber: String = "",
    val errorMessageResId: String? = null
)
