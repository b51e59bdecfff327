/*
 * Handles three callbacks selected by kind, with target cast to the type each needs. Kind 0
 * applies a picked option-list position as the send-video message type. Kind 1 sends the template
 * at the picked position from the messages screen. Any other kind wires the save-customer handlers
 * of an edit-customer view model into a ResultCallbacks object. Cancel results are ignored in both
 * option cases.
 */
package app.send_video.callbacks

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.messages.MessagesFragment
import com.raldator.androidapp.presentation.messages.MessagesEvent
import com.raldator.androidapp.presentation.messages.edit_info.EditCustomerViewModel
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction
import app.editcustomer.SaveCustomerContinuation
import com.raldator.androidapp.presentation.messages.edit_info.SaveCustomerErrorCoroutine
import com.raldator.androidapp.presentation.messages.edit_info.SaveCustomerSuccessCoroutine

// ─── OptionListResult ────────────────────────────────────────────────────────

internal class OptionOrEditCustomerHandler(
    private val kind: Int,
    private val target: Any,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // target is typed Any, so nothing ties it to kind until the cast; a wrong pairing throws
        // at invoke time.
        when (kind) {
            0 -> {
                val optionListResult = p1 as OptionListResult
                val sendVideoFragment = target as SendVideoFragment
                when (optionListResult) {
                    is OptionListResult.Cancel -> {
                    }
                    is OptionListResult.Success -> {
                        (sendVideoFragment.viewModel)
                            .onEvent(
                                SendVideoAction.ChangeMessageType(
                                    optionListResult.position,
                                )
                            )
                    }
                }
            }
            1 -> {
                val optionListResult = p1 as OptionListResult
                val messagesFragment = target as MessagesFragment
                when (optionListResult) {
                    is OptionListResult.Cancel -> {
                    }
                    is OptionListResult.Success -> {
                        (messagesFragment.viewModel)
                            .onEvent(
                                MessagesEvent.SendTemplateMessage(
                                    optionListResult.position,
                                )
                            )
                    }
                }
            }
            else -> {
                // The Unit type argument is erased, so this cast checks only that p1 is a
                // ResultCallbacks.
                val result = p1 as ResultCallbacks<Unit>
                val editCustomerViewModel = target as EditCustomerViewModel
                // These three assignments only install handlers on result; when each one fires is
                // up to the code that owns the ResultCallbacks.
                result.onValue = SaveCustomerContinuation(editCustomerViewModel)::invoke
                result.onError = SaveCustomerErrorCoroutine(editCustomerViewModel)::invoke
                result.onProgress = SaveCustomerSuccessCoroutine(editCustomerViewModel)::invoke
            }
        }
        return Unit
    }
}
