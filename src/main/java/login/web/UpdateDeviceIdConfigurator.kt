/*
 * Configures the device-ID update callbacks against the login view model. When invoked with a
 * callbacks object, it assigns three slots. onValue sets the loading flag through an atomic update
 * of the view model's state. onError and onProgress each receive a handler object built from the
 * same view model.
 */
package login.web

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.login.web_login.LoginWebViewModel
import com.raldator.androidapp.presentation.login.web_login.UpdateDeviceIdErrorHandler
import com.raldator.androidapp.presentation.login.web_login.UpdateDeviceIdSuccessHandler
import kotlinx.coroutines.flow.update

class UpdateDeviceIdConfigurator(val viewModel: LoginWebViewModel) : (ResultCallbacks<String>) -> Unit {
    override fun invoke(p1: ResultCallbacks<String>) {
        // The copy in onValue changes only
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
