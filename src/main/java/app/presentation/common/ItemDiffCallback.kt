/*
 * Lets DiffUtil match list items by id, and redraw them only when data-class equality reports
 * changed contents.
 */
package app.presentation.common

import androidx.recyclerview.widget.DiffUtil
import app.list.Identifiable

class ItemDiffCallback<ITEM : Identifiable<*>> : DiffUtil.ItemCallback<ITEM>() {

    override fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean =
        oldItem == newItem
}
