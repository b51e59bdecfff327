package login.web

import androidx.activity.OnBackPressedCallback
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity

class LoginWebBackHandler : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Throws ClassCastException unless given an OnBackPressedCallback. It always returns Unit.
        return (p1 as OnBackPressedCallback).run {
            // Back presses are consumed without any further action.
            LoginWebActivity.DEFAULT_INDEX
            Unit
        }
    }
}
