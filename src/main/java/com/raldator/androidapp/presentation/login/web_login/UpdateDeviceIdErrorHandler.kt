package com.raldator.androidapp.presentation.login.web_login

import kotlinx.coroutines.flow.updateAndGet

// Clears the loading flag and reports the failure message to the screen.
class UpdateDeviceIdErrorHandler(private val viewModel: LoginWebViewModel) :
    suspend (Exception, String?, Boolean) -> Unit {

    override suspend fun invoke(error: Exception, errorCode: String?, isException: Boolean) {
        viewModel.mutableState.updateAndGet { it.copy(isLoading = false) }
        viewModel.eventChannel.send(LoginWebSideEffect.LoginError(error.message ?: ""))
    }
}
