package com.raldator.androidapp.presentation.login.web_login

// Reports a successful device id update to the screen.
class UpdateDeviceIdSuccessHandler(private val viewModel: LoginWebViewModel) :
    suspend (String, Boolean) -> Unit {

    override suspend fun invoke(data: String, isSuccess: Boolean) {
        viewModel.eventChannel.send(LoginWebSideEffect.LoginLogoutSuccess)
    }

}
