package ui

import android.view.View
import com.raldator.androidapp.presentation.more.MoreFragment
import com.raldator.androidapp.presentation.more.MoreSideEffect

/** The More screen's change-franchise button: opens the franchise list. */
class OpenFranchiseSelectionListener(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onEvent(MoreSideEffect.OpenFranchiseSelectionDialog)
    }
}
