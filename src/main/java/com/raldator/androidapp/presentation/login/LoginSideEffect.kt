package com.raldator.androidapp.presentation.login

sealed class LoginSideEffect {

    data object NavigateToRequestAccount : LoginSideEffect() {
        override fun toString(): String = "NavigateToRequestAccount"
    }

    data object NavigateToLoginWeb : LoginSideEffect() {
        override fun toString(): String = "NavigateToLoginWeb"
    }

    /**
     * if there is any error during login, @param message will be shown in Toast
     */
    data class LoginError(val message: String) : LoginSideEffect() {
        /**
         * The message is included so the handleSideEffect debug log shows which error was
         * reported.
         */
        override fun toString(): String {
            return "LoginError(message=$message)"
        }
    }
}
