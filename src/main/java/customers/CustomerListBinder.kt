/*
 * Fills one customer list row from a CustomerViewEntity. The container background marks rows
 * awaiting a personal video, and the badges and texts come straight from the entity. The status
 * chip gets a label and a tint chosen by Customer.Status, and a click listener is built from this
 * binder and the item. Because each status branch sets both label and tint, a reused row keeps
 * nothing from the item it showed before.
 */
package customers

import android.content.Context
import androidx.core.view.isVisible
import app.list.HolderCallback
import app.list.ItemBinder
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.Customer
import com.raldator.androidapp.util.RelativeDateFormatter
import compat.ColorCompat
import databinding.CustomerItemBinding

internal class CustomerListBinder(val listener: CustomerListener) : ItemBinder<CustomerViewEntity, CustomerItemBinding> {
    override fun bind(context: Context, binding: CustomerItemBinding, item: CustomerViewEntity, holder: HolderCallback) {
        binding.container.setBackgroundResource(
            if (item.awaitingPersonalVideo) R.color.customers_list_item_background_awaiting_video
            else R.color.customers_list_item_background
        )

        binding.hotProspectBadge.isVisible = item.hotProspect
        binding.nameText.text = item.name
        binding.messagePreviewText.text = item.lastMessagePreview
        // A new RelativeDateFormatter is built from the row's context for every bind.
        binding.dateText.text = RelativeDateFormatter(context).format2(item.lastMessageDatetime)
        with(binding.unreadBadge) {
            isVisible = item.unreadCount > 0
            // The text is formatted even for a zero count, but the badge is hidden then; 0 unread
            // shows no badge, while 3 shows the formatted 3.
            text = context.getString(R.string.unread_badge_format, item.unreadCount)
        }

        binding.statusText.apply {
            // Each branch reads its tint through ColorCompat using the text view's own context.
            when (item.status) {
                Customer.Status.AWAITING_VIDEO -> {
                    setText(R.string.customer_status_awaiting_video)
                    backgroundTintList = ColorCompat.colorStateList(R.color.queued_chip_background, this.context)
                }

                Customer.Status.PENDING -> {
                    setText(R.string.customer_status_pending)
                    backgroundTintList = ColorCompat.colorStateList(R.color.pending_chip_background, this.context)
                }

                Customer.Status.OPTED_IN -> {
                    setText(R.string.customer_status_opted_in)
                    backgroundTintList = ColorCompat.colorStateList(R.color.opted_in_chip_background, this.context)
                }

                Customer.Status.OPTED_OUT -> {
                    setText(R.string.customer_status_opted_out)
                    backgroundTintList = ColorCompat.colorStateList(R.color.opted_out_chip_background, this.context)
                }

                Customer.Status.UNREACHABLE -> {
                    setText(R.string.customer_status_unreachable)
                    backgroundTintList = ColorCompat.colorStateList(R.color.unreachable_chip_background, this.context)
                }

                Customer.Status.EMAIL_ONLY -> {
                    setText(R.string.customer_status_email_only)
                    backgroundTintList = ColorCompat.colorStateList(R.color.email_only_chip_background, this.context)
                }

                // OTHER shows neither label nor tint.
                Customer.Status.OTHER -> { text = ""; backgroundTintList = null }
            }
        }

        // The listener is replaced on every bind, so a recycled row reports a click for its
        // current item, not the earlier one.
        binding.root.setOnClickListener(
            CustomerClickListener(
                this,
                item
            )
        )
    }
}
