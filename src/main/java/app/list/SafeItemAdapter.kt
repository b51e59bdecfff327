/*
 * Uses the same view holder creation and binding flow as ItemAdapter, but is built on DiffAdapter
 * and wraps each bind in a try block. An exception thrown by a binder is logged as a warning
 * through Logger2 instead of leaving onBindViewHolder. Stable ids are not enabled, and the list is
 * not checked for emptiness before the item is read.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.DiffAdapter
import app.binding.ItemBinding
import app.logging.Logger2
import app.presentation.common.ItemDiffCallback
import kotlin.NoWhenBranchMatchedException

class SafeItemAdapter<ITEM : Identifiable<*>, BINDING : ItemBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BINDING,
    val binder: ItemBinder<ITEM, BINDING>
) : DiffAdapter<ITEM, ItemViewHolder<ITEM, BINDING>>(
    ItemDiffCallback<ITEM>()
) {

    override fun onBindViewHolder(holder: ItemViewHolder<ITEM, BINDING>, position: Int) {
        try {
            getItem(position)?.let { item ->
                bindItem(holder, item, position)
            }
        } catch (e: Exception) {
            // A failed bind leaves the row's views as they were when the binder threw.
            Logger2.w(e)
        }
    }

    private fun bindItem(
        holder: ItemViewHolder<ITEM, BINDING>,
        item: ITEM,
        itemPosition: Int
    ) {
        val realPosition = holder.bindingAdapterPosition

        when (val binder = holder.binder) {
            is ItemBinder<*, *> -> {
                binder.bind(
                    context = holder.binding.root.context,
                    binding = holder.binding,
                    item = item,
                    callback = HolderCallback(holder)
                )
            }

            is ItemAction<*, *> -> {
                binder.perform()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ITEM, BINDING> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // itemCount is read at creation time and passed as the holder's position argument.
        return ItemViewHolder(
            bindingInflater.invoke(layoutInflater, parent, false),
            binder,
            itemCount
        )
    }
}
