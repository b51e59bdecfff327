/*
 * Drives a RecyclerView from a list of Identifiable items. onCreateViewHolder inflates a binding
 * through bindingInflater and pairs it with the shared binder. onBindViewHolder passes the item at
 * each position, with a HolderCallback for that holder, to the holder's binder. Stable ids come
 * from each item's id.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemBinding
import app.presentation.common.ItemDiffCallback
import kotlin.NoWhenBranchMatchedException

class ItemAdapter<ITEM : Identifiable<*>, BINDING : ItemBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BINDING,
    val binder: ItemBinder<ITEM, BINDING>
) : ListAdapter<ITEM, ItemViewHolder<ITEM, BINDING>>(
    ItemDiffCallback<ITEM>()
) {

    init {
        // Set in init because RecyclerView rejects changing this once observers are registered.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id's hashCode widened to Long; a null id gives 0, so items with null or hash-equal
        // ids share one stable id.
        return getItem(position).id?.hashCode()?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: ItemViewHolder<ITEM, BINDING>, position: Int) {
        // Nothing is bound while the list is empty.
        if (currentList.isNotEmpty()) {
            getItem(position)?.let { item ->
                bindItem(holder, item, position)
            }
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
        return ItemViewHolder(
            bindingInflater.invoke(layoutInflater, parent, false),
            binder,
            itemCount
        )
    }
}
