/*
 * Holds a video id and an optional phone number for marking that video as sent.
 */
package app.usecase

data class MarkAsSentByWhatsAppParametersUseCase(
    val videoId: String,
    val phoneNumber: String?
)
