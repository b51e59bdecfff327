package listitem

import android.content.Context
import androidx.core.view.isVisible
import app.list.HolderCallback
import app.list.ItemBinder
import com.raldator.androidapp.databinding.ItemCustomerInfoBinding

/** Binds a customer picker row (name, email, phone; an empty one is hidden); a tap picks the customer. */
class CustomerItemBinder(private val onClick: (CustomerItem) -> Unit) : ItemBinder<CustomerItem, ItemCustomerInfoBinding> {

    override fun bind(context: Context, binding: ItemCustomerInfoBinding, item: CustomerItem, callback: HolderCallback) {
        binding.nameText.text = item.name
        binding.emailText.text = item.email
        binding.emailText.isVisible = item.email.isNotBlank()
        binding.phoneText.text = item.phone
        binding.phoneText.isVisible = item.phone.isNotBlank()
        binding.root.setOnClickListener { onClick(item) }
    }
}
