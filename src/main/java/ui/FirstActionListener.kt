package ui

import android.view.View
import com.raldator.androidapp.presentation.more.MoreFragment
import com.raldator.androidapp.presentation.more.MoreSideEffect

/** The More screen's dashboard button: opens the web dashboard. */
class FirstActionListener(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onEvent(MoreSideEffect.NavigateToDashBoard)
    }
}
