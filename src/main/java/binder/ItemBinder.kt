package binder

import android.content.Context
import androidx.core.view.isVisible
import app.list.HolderCallback
import app.presentation.image.loadImage
import com.raldator.androidapp.databinding.ItemBrowserVideoBinding
import items.ItemModel

/**
 * Binds a video picker row (thumbnail, name, duration, the too-large mark); a tap picks the video by its id (the
 * view model then checks its length and size).
 */
class ItemBinder(private val onSelect: (String) -> Unit) : app.list.ItemBinder<ItemModel, ItemBrowserVideoBinding> {

    override fun bind(context: Context, binding: ItemBrowserVideoBinding, item: ItemModel, callback: HolderCallback) {
        binding.thumbnailImage.loadImage(item.url)
        binding.nameText.text = item.name.orEmpty()
        binding.durationText.text = item.duration
        binding.exceedSizeText.isVisible = item.exceedSize
        binding.root.setOnClickListener { onSelect(item.id) }
    }
}
