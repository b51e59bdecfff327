/*
 * Forwards each click on the More screen's recording settings button to the fragment's view model
 * as a NavigateToRecordingSettings event, whichever view was clicked.
 */
package ui

import android.view.View
import com.raldator.androidapp.presentation.more.MoreFragment
import com.raldator.androidapp.presentation.more.MoreSideEffect

/** The More screen's recording settings button. */
class RecordingSettingsClickListener(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onEvent(MoreSideEffect.NavigateToRecordingSettings)
    }
}
