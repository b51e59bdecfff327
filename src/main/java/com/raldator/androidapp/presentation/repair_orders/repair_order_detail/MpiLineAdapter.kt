/*
 * Adapts a list of MPI line view entities to a RecyclerView of category header rows and item rows.
 * Each entity type maps to a view type, which picks the layout to inflate and the holder that
 * fills it. onBindViewHolder then passes the current entity to that holder. Diffing and stable ids
 * let rows keep their identity across list updates.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.presentation.common.ItemDiffCallback
import databinding.ListItemHeaderBinding
import databinding.ListItemMpiLineBinding
import app.list.HolderCallback
import app.list.ItemAction
import app.list.ItemBinder
import app.list.ItemViewHolder

/**
 * The header holder fills every header row and the item holder fills every item row. Each created
 * view holder gets the same instance.
 */
class MpiLineAdapter(private val headerHolder: MpiLineHolder.Header,
                     private val itemHolder: MpiLineHolder.Item?
) : ListAdapter<MpiLineViewEntity, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    init {
        // RecyclerView only accepts this before an observer is registered, so it is set here,
        // before the adapter can be attached.
        setHasStableIds(true)
    }

    /**
     * Folds the entity's Long id to an Int hash and widens it back. An id from 0 to Int.MAX_VALUE
     * comes out unchanged; for example, 42 stays 42.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.hashCode().toLong()

    /**
     * These numbers must match onCreateViewHolder, where 0 picks the header layout and any other
     * value picks the item layout.
     */
    override fun getItemViewType(position: Int) : Int = when (getItem(position)) {
        is MpiLineViewEntity.Header -> 0
        is MpiLineViewEntity.Item -> 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> run {
                val viewHolderBinding = ListItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                ItemViewHolder(
                    binding = viewHolderBinding,
                    binder = headerHolder as MpiLineHolder<MpiLineViewEntity, ViewBinding>, // code mapping: header view entity to header view holder
                    position = itemCount,
                )
            }
            else -> run {
                val viewHolderBinding = ListItemMpiLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                ItemViewHolder(
                    binding = viewHolderBinding,
                    binder = itemHolder as MpiLineHolder<MpiLineViewEntity, ViewBinding>, // code mapping: item view entity to item view holder
                    position = itemCount,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, adapterPosition: Int) {
        holder as ItemViewHolder<MpiLineViewEntity, ViewBinding>

        val item = getItem(adapterPosition) ?: return

        holder.bindingAdapterPosition

        with(holder) {
            val context: Context = binding.root.context
            // A binder that is an ItemBinder fills the views from the entity; one that is an
            // ItemAction runs perform instead.
            when (val binder = binder) {
                is ItemBinder<MpiLineViewEntity, ViewBinding> -> binder.bind(
                    context = context,
                    binding = binding,
                    item = item,
                    callback = HolderCallback(holder)
                )

                is ItemAction<*, *> -> binder.perform()
            }
        }
    }
}
