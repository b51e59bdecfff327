package aiassist

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.raldator.androidapp.presentation.messages.ia_assist.AiAssistDialog
import com.raldator.androidapp.presentation.messages.ia_assist.AiAssistEvent

/** The generate icon and the submit button ask for a text from the prompt. */
class AiAssistGenerateClickListener(private val dialog: AiAssistDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel.onEvent(AiAssistEvent.GetAiAssist)
    }
}

/** The keyboard's done/send action on the prompt asks for a text, as the submit button does. */
class PromptEditorActionListener(private val dialog: AiAssistDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEND) return false
        dialog.viewModel.onEvent(AiAssistEvent.GetAiAssist)
        return true
    }
}
