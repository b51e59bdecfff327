/*
 * Delivers one of two results, chosen by the kind code. Kind 0 reads an option-list result and, on
 * Success, sends the picked position to the send-video view model as the new service advisor. Any
 * other kind reads an AI assist result and passes its message to the messages view model as an
 * UpdateNewMessage event.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.messages.MessagesFragment
import com.raldator.androidapp.presentation.messages.MessagesEvent
import com.raldator.androidapp.presentation.messages.ia_assist.AiAssistResult
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction

internal class OptionOrAiAssistHandler(
    private val toolbar: BaseFragmentToolbar,
    private val kind: Int,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // Both casts rely on kind matching the toolbar's real fragment type; a mismatch throws.
        when (kind) {
            0 -> {
                val optionListResult = p1 as OptionListResult
                val sendVideoFragment = (toolbar) as SendVideoFragment
                // Cancel leaves the advisor unchanged; only Success carries the picked position.
                when (optionListResult) {
                    is OptionListResult.Cancel -> {
                    }
                    is OptionListResult.Success -> {
                        (sendVideoFragment.viewModel)
                            .onEvent(
                                SendVideoAction.ChangeServiceAdvisor(
                                    optionListResult.position,
                                )
                            )
                    }
                }
            }
            else -> {
                val aiAssistResult = p1 as AiAssistResult
                val messagesFragment = (toolbar) as MessagesFragment
                ((messagesFragment.viewModel)).onEvent(
                    MessagesEvent.UpdateNewMessage(aiAssistResult.message)
                )
            }
        }
        return Unit
    }
}
