package app.videos.postonsocial

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialDialog
import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialEvent

/** The send button posts the message. */
class SendClickListener(private val dialog: PostOnSocialDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel.onEvent(PostOnSocialEvent.PostClicked)
    }
}

/** The close button dismisses the dialog through the view model. */
class CancelClickListener(private val dialog: PostOnSocialDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel.onEvent(PostOnSocialEvent.DismissClicked)
    }
}

/** The keyboard's send action posts the message, as the send button does; other actions are left to the input. */
class EditorActionListener(private val dialog: PostOnSocialDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEND) return false
        dialog.viewModel.onEvent(PostOnSocialEvent.PostClicked)
        return true
    }
}
