package options

import android.content.Context
import app.list.HolderCallback
import app.list.ItemBinder
import com.raldator.androidapp.databinding.ItemOptionListBinding
import model.OptionItem

/** Shows an option's name; a tap on the row hands the option to onClick. */
class OptionItemBinder(
    private val onClick: (OptionItem) -> Unit,
) : ItemBinder<OptionItem, ItemOptionListBinding> {
    override fun bind(
        context: Context,
        binding: ItemOptionListBinding,
        item: OptionItem,
        callback: HolderCallback,
    ) {
        binding.root.text = item.optionName
        binding.root.setOnClickListener { onClick(item) }
    }
}
