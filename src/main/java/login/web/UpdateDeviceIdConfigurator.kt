package login.web

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.login.web_login.LoginWebViewModel
import com.raldator.androidapp.presentation.login.web_login.UpdateDeviceIdErrorHandler
import com.raldator.androidapp.presentation.login.web_login.UpdateDeviceIdSuccessHandler
import kotlinx.coroutines.flow.update

class UpdateDeviceIdConfigurator(val viewModel: LoginWebViewModel) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Throws ClassCastException unless given ResultCallbacks. The copy in onValue changes only
        // isLoading and keeps isLoginLogoutInProcess.
        return (p1 as ResultCallbacks<String>).run {
            onValue = {
                viewModel.mutableState.update { it.copy(isLoading = true) }
            }
            onError = UpdateDeviceIdErrorHandler(viewModel)
            onProgress = UpdateDeviceIdSuccessHandler(viewModel)
        }
    }
}
