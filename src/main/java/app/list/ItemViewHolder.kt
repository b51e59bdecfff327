package app.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding

/**
 * Класс, позволяющий binding вью к элементу списка
 */
class ItemViewHolder<ITEM : Identifiable<*>, BINDING : ItemBinding>(
    val binding: BINDING,
    val binder: ItemBinder<ITEM, BINDING>,
    position: Int,
) : RecyclerView.ViewHolder(binding.root) {

}
