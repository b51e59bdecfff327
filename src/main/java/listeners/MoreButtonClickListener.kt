package listeners

import android.view.View
import com.raldator.androidapp.presentation.mainmenu.MainMenuEvent
import com.raldator.androidapp.presentation.mainmenu.MainMenuFragment

/**
 * A main menu button's click. Kind 1 is the record button: it asks the main menu to open the record screen.
 */
class MoreButtonClickListener(
    private val fragment: MainMenuFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> fragment.viewModel.dispatch(MainMenuEvent.RecordVideoEvent)
        }
    }
}
