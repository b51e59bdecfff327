package ui

import android.view.View
import com.raldator.androidapp.presentation.more.MoreFragment
import com.raldator.androidapp.presentation.more.MoreSideEffect

/** The More screen's help centre button: opens the help centre page. */
class HelpCenterClickListener(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onEvent(MoreSideEffect.NavigateToHelpCenter)
    }
}
