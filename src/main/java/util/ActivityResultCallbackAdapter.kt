package util

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.raldator.androidapp.presentation.login.web_login.LoginWebResult

/**
 * Hands the result of the web login screen (LoginWebActivity) to handler with the result code, when it
 * carries a LoginWebResult under "LoginWebResult"; a result without one (the screen closed) is ignored.
 */
class ActivityResultCallbackAdapter(
    private val handler: (Int, LoginWebResult) -> Any,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        @Suppress("DEPRECATION")
        val loginWebResult = result.data?.getParcelableExtra<LoginWebResult>("LoginWebResult") ?: return
        handler(result.resultCode, loginWebResult)
    }
}
