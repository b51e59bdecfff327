package paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.binding.ItemBinding
import app.list.HolderCallback
import app.list.Identifiable
import app.list.ItemBinder
import app.list.ItemViewHolder
import app.presentation.common.ItemDiffCallback

/**
 * The paged counterpart of app.list.ItemAdapter: rows made by bindingInflater and filled by binder. A position
 * whose page is not loaded yet (a placeholder) is left unbound.
 */
class BasePagingAdapter<ITEM : Identifiable<*>, BINDING : ItemBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BINDING,
    private val binder: ItemBinder<ITEM, BINDING>,
) : PagingDataAdapter<ITEM, ItemViewHolder<ITEM, BINDING>>(ItemDiffCallback<ITEM>()) {

    override fun onBindViewHolder(holder: ItemViewHolder<ITEM, BINDING>, position: Int) {
        val item = getItem(position) ?: return
        binder.bind(holder.binding.root.context, holder.binding, item, HolderCallback(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ITEM, BINDING> =
        ItemViewHolder(bindingInflater(LayoutInflater.from(parent.context), parent, false), binder, itemCount)
}
