/*
 * Shows an entity's title and subtitle and makes the whole row clickable through an
 * ItemClickListener built from this binder and the item.
 */
package app.list

import android.content.Context
import app.databinding.ItemTitleSubtitleBinding
import app.navigation.Navigator
import app.presentation.common.TitleSubtitleViewEntity

class TextItemBinder(
    val navigator: Navigator
): ItemBinder<TitleSubtitleViewEntity, ItemTitleSubtitleBinding> {
    override fun bind(
        context: Context,
        binding: ItemTitleSubtitleBinding,
        item: TitleSubtitleViewEntity,
        callback: HolderCallback
    ) {
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        // Replaces any listener left by a previous item on a recycled view.
        binding.root.setOnClickListener(ItemClickListener(this, item))
    }
}
