package option

import android.content.Context
import app.list.HolderCallback
import app.list.ItemBinder
import com.raldator.androidapp.databinding.ItemOptionListBinding
import items.LinkItem

/** Shows a vehicle link's text; a tap on the row hands the link to onClick. */
class OptionBinder(
    private val onClick: (LinkItem) -> Unit,
) : ItemBinder<LinkItem, ItemOptionListBinding> {
    override fun bind(context: Context, binding: ItemOptionListBinding, item: LinkItem, callback: HolderCallback) {
        binding.root.text = item.text
        binding.root.setOnClickListener { onClick(item) }
    }
}
