package ui

import android.view.View
import com.raldator.androidapp.presentation.more.MoreFragment
import com.raldator.androidapp.presentation.more.MoreSideEffect

/** The More screen's log-out button: asks to confirm logging out. */
class OpenLogoutListener(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onEvent(MoreSideEffect.OpenLogoutDialog)
    }
}
