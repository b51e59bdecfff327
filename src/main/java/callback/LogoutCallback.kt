package callback

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutResultHandler
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutViewModel
import com.raldator.androidapp.presentation.common.dialog.logout.SideEffect
import kotlinx.coroutines.flow.update

/**
 * Sets up the callbacks of the log-out request for the log-out dialog (kind 1): loading while it runs; once
 * the server has logged the user out (and push is opted out) the dialog goes on to the web log-out page; on
 * failure loading ends and the dialog closes (LogoutResultHandler).
 */
class LogoutCallback(
    private val viewModel: LogoutViewModel,
    private val kind: Int,
) : (ResultCallbacks<Unit>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        callbacks.onStart {
            viewModel.uiState.update { it.copy(loading = true) }
        }
        callbacks.onError { _, _, _ ->
            LogoutResultHandler(viewModel).invoke(Unit, false)
        }
        callbacks.onSuccess { _, _ ->
            viewModel.uiState.update { it.copy(loading = false) }
            viewModel.eventChannel.send(SideEffect.Logout)
        }
    }
}
