/*
 * Handles clicks for two unrelated screens, chosen by kind, and casts fragment to the matching
 * type, so a mismatch throws ClassCastException. One branch logs an analytics event and shows a
 * two-item popup anchored to the clicked view. The other reports a cancel result for the dialog
 * and then closes it.
 */
package app.send_video.callbacks

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import util.setResultParcelable
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.send_video.SendVideoFragment

// kind 0 opens the add-customer menu of SendVideoFragment; any other kind cancels an OptionListDialog.
class SendVideoClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val sendVideoFragment = fragment as SendVideoFragment
                sendVideoFragment.analyticsTracker.logEventWithDescription("CLICK_BUTTON", "Add Customer", null)
                val popupMenu = PopupMenu(sendVideoFragment.requireContext(), v)
                val menu = popupMenu.menu
                // The same integer serves as both the item id and the title's string resource.
                menu.add(0, 2132017180, 0, 2132017180)
                menu.add(
                    0,
                    2132017179,
                    0,
                    sendVideoFragment.getString(2132017179, sendVideoFragment.getString(2132017192))
                )
                popupMenu.setOnMenuItemClickListener(AddCustomerMenuListener(sendVideoFragment))
                popupMenu.show()
            }
            else -> {
                val dialog = fragment as OptionListDialog
                // A missing extra becomes an empty tag, and the result is sent under the state's
                // request key before dismiss is called.
                val tag = dialog.viewModel.state.value.extra ?: ""
                setResultParcelable(
                    dialog,
                    OptionListResult.Cancel(tag),
                    dialog.viewModel.state.value.requestKey
                )
                dialog.dismiss()
            }
        }
    }
}
