package handlers

import android.view.View
import com.raldator.androidapp.presentation.login.LoginEvent
import com.raldator.androidapp.presentation.login.LoginFragment

/**
 * A clickable text's click. Kind 0 is the login screen's log-in text (target a LoginFragment): it starts the
 * web login.
 */
class TextClickHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as LoginFragment).viewModel.onEvent(LoginEvent.NavigateToWebLogin)
        }
    }
}
