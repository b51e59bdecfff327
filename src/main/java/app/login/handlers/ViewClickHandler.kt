/*
 * Dispatches a click by kind: kind 0 casts the target to LoginFragment, logs an analytics click,
 * then sends the request-account navigation event; other kinds cast it to MessageFullBinding and
 * expand the message. Casts happen on each click, so a kind and target mismatch fails only then.
 */
package app.login.handlers

import databinding.MessageFullBinding
import android.view.View
import com.raldator.androidapp.presentation.login.LoginEvent
import com.raldator.androidapp.presentation.login.LoginFragment

class ViewClickHandler(
    private val kind: Int,
    private val target: Any
) : android.view.View.OnClickListener {

    /** The login screen's request-account button (kind 0). */
    constructor(fragment: LoginFragment) : this(0, fragment)

    override fun onClick(v: android.view.View?) {

        when (kind) {

            0 -> {

                val fragment =
                    target as LoginFragment

                fragment.analyticsTracker.logEventWithDescription(
                    "CLICK_BUTTON",
                    "Request Account",

                    null
                )

                fragment.viewModel.onEvent(
                    LoginEvent.NavigateToRequestAccount
                )
            }

            else -> {

                val binding =
                    target as MessageFullBinding

                binding.infoButton.visibility =
                    View.GONE

                binding.gradientShowAll.visibility =
                    View.GONE

                // Together with hiding both views, the 10000 line cap lets long comments display
                // unclipped.
                binding.comments.maxLines =
                    10000
            }
        }
    }
}
