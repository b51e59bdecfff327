/*
 * One-off outcomes emitted on AiAssistViewModel.eventFlow: a reply, an error text, or dismissal.
 */
package com.raldator.androidapp.presentation.messages.ia_assist

sealed class AiAssistResult2 {


    data class GetIaAssistSuccess(val message: String) : AiAssistResult2()

    data class GetAiAssistError(val message: String) : AiAssistResult2()

    data object Dismiss : AiAssistResult2()
}
