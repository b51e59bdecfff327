package callback

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutResultHandler
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutViewModel
import com.raldator.androidapp.presentation.common.dialog.logout.SideEffect
import kotlinx.coroutines.flow.update

/**
 * Sets up the callbacks of the log-out request for the log-out dialog (kind 1): loading while it runs; on
 * success the dialog goes on to the web log-out; on failure loading ends and the dialog closes
 * (LogoutResultHandler).
 */
class LogoutCallback(
    private val viewModel: LogoutViewModel,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        return (p1 as ResultCallbacks<Unit>).run {
            onValue = {
                viewModel.uiState.update { it.copy(loading = true) }
            }
            onError = { _, _, _ ->
                LogoutResultHandler(viewModel).invoke(Unit, false)
            }
            onProgress = { _, _ ->
                viewModel.uiState.update { it.copy(loading = false) }
                viewModel.eventChannel.send(SideEffect.Logout)
            }
        }
    }
}
