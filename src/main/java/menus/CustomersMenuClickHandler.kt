package menus

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.customers.CustomerListAction
import com.raldator.androidapp.presentation.customers.CustomersFragment

/** The customers list's add menu: a new customer, a customer from the device contacts, or a new video. */
class CustomersMenuClickHandler(private val fragment: CustomersFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            R.id.menu_new_customer -> CustomerListAction.OpenAddCustomerDialog()
            R.id.menu_customer_from_contacts -> CustomerListAction.NavigateToContacts
            R.id.menu_record_video -> CustomerListAction.NavigateToRecordVideo
            else -> return false
        }
        fragment.viewModel.onEvent(action)
        return true
    }
}
