/*
 * Carries SendMessageUseCase's input: thread id, text, image paths and attachment mode.
 */
package app.usecase

class SendMessageParams(
    val threadId: Long,
    val message: String,
    val imagePaths: List<String>,
    val withAttachment: Boolean
)
