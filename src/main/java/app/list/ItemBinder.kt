/*
 * Fills a view binding from one item, given the root view's context and a holder callback.
 */
package app.list

import android.content.Context
import app.binding.ItemBinding

interface ItemBinder<ITEM : Identifiable<*>, BINDING : ItemBinding> {
    fun bind(
        context: Context,
        binding: BINDING,
        item: ITEM,
        callback: HolderCallback
    )
}
