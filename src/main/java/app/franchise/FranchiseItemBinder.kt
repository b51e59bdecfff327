/*
 * Fills a franchise list row from a FranchiseViewEntity: the name, the unread count as text, and a
 * click listener built from this binder and the item.
 */
package app.franchise

import android.content.Context
import app.databinding.ItemFranchiseBinding
import app.list.HolderCallback
import app.list.ItemBinder

internal class FranchiseItemBinder(
    val onClick: (FranchiseViewEntity) -> Unit,
) : ItemBinder<FranchiseViewEntity, ItemFranchiseBinding> {

    override fun bind(
        context: Context,
        binding: ItemFranchiseBinding,
        item: FranchiseViewEntity,
        callback: HolderCallback,
    ) {
        binding.textName.text = item.name
        binding.textUnreadCount.text = item.unreadMessagesCount.toString()
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        binding.root.setOnClickListener(FranchiseClickListener(this, item))
    }
}
