package app.send_video.callbacks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.send_video.SendVideoAction
import com.raldator.androidapp.presentation.send_video.SendVideoFragment

/**
 * The send-video screen's add-customer menu (SendVideoClickListener, kind 0). Each item's id is its
 * title's string id: one opens the app's customer browser, the other the phone's contacts.
 */
internal class AddCustomerMenuListener(
    private val fragment: SendVideoFragment,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.add_customer_from_app -> fragment.viewModel.onEvent(SendVideoAction.NavigateToCustomerBrowser)
            R.string.add_customer_from_contacts -> fragment.viewModel.onEvent(SendVideoAction.NavigateToContactBrowser)
            // Any other id is not this menu's.
            else -> return false
        }
        return true
    }
}
