/*
 * Sends a failure's exception message, or empty text when it has none, to the screen as a
 * ShowError effect.
 */
package com.raldator.androidapp.presentation.videos

internal class ShareVideoFailureHandler(
    private val viewModel: VideosViewModel,
) : suspend (Exception, Unit?, Boolean) -> Unit {
    override suspend fun invoke(cause: Exception, attempt: Unit?, isFinal: Boolean) {
        viewModel._events.send(VideosUiEffect.ShowError(cause.message ?: ""))
    }
}
