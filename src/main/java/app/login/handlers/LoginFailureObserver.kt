/*
 * Shows a LoginFailed result's message through the fragment's toast utility and returns Done; the
 * position argument is not used.
 */
package app.login.handlers

import callbacks.BiFunction
import com.raldator.androidapp.presentation.login.LoginFragment
import com.raldator.androidapp.presentation.login.web_login.LoginWebResult
import common.Done

class LoginFailureObserver(
    private val f: LoginFragment
) : BiFunction<Int, LoginWebResult, Any> {

    override fun invoke(
        position: Int,
        result: LoginWebResult
    ): Any {
        // Only LoginFailed is handled; every other result type throws NoWhenBranchMatchedException
        // instead of returning.
        when (result) {

            is LoginWebResult.LoginFailed -> {

                f.toastUtil.show(
                    0,
                    result.message
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Done
    }
}
