package customers

import android.view.View

/** A tap on a customers list row: the binder's listener gets the row's customer. */
internal class CustomerClickListener(
    private val binder: CustomerListBinder,
    private val customer: CustomerViewEntity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.listener.onCustomerClick(customer)
    }
}
