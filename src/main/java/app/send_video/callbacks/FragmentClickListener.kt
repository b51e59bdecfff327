/*
 * Handles clicks for two screens, chosen by the kind code given at construction. Kind 0 asks the
 * send-video view model to open the repair-order browser; any other kind runs the session-expired
 * NavigateToLogin event handler in that view model's coroutine scope.
 */
package app.send_video.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction
import com.raldator.androidapp.presentation.session_expired.SessionExpiredFragment
import com.raldator.androidapp.presentation.session_expired.SessionExpiredEvent
import com.raldator.androidapp.presentation.session_expired.SessionExpiredEventHandler
import com.raldator.androidapp.presentation.session_expired.SessionExpiredViewModel
import kotlinx.coroutines.launch

internal class FragmentClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each fragment cast depends on kind matching the fragment passed in; a mismatch throws at
        // click time.
        when (kind) {
            0 -> {
                val sendVideoFragment = fragment as SendVideoFragment
                (sendVideoFragment.viewModel).onEvent(SendVideoAction.NavigateToRepairOrderBrowser) }
            else -> {
                val sessionExpiredFragment = fragment as SessionExpiredFragment
                val viewModel =
                    (sessionExpiredFragment.viewModel) as SessionExpiredViewModel
                val event = SessionExpiredEvent.NavigateToLogin

                Logger.d("onEvent() called with: event = [$event]")
                // viewModelScope ties the handler's coroutine to the view model, so it is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    SessionExpiredEventHandler(event, viewModel).handle()
                }
            }
        }
    }
}
