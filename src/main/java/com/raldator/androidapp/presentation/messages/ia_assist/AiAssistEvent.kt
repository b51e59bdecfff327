/*
 * Inputs passed to AiAssistViewModel.onEvent: request a reply, edit the prompt, or close.
 */
package com.raldator.androidapp.presentation.messages.ia_assist

sealed class AiAssistEvent {

    data object GetAiAssist : AiAssistEvent()

    data class UpdatePrompt(val prompt: String) : AiAssistEvent()

    data object Dismiss : AiAssistEvent()

}
