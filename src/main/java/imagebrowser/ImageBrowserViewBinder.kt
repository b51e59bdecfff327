package imagebrowser

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isVisible
import app.list.HolderCallback
import app.list.ItemBinder
import app.presentation.image.loadImage
import com.raldator.androidapp.databinding.ItemBrowserImageBinding

/**
 * Binds an image picker cell: the thumbnail and the selected mark. A tap opens the image in the viewer
 * (eventHandler, with the thumbnail view for the shared-element transition); a long press selects or unselects it
 * (fragmentResultHandler, with the cell's position).
 */
class ImageBrowserViewBinder(
    private val eventHandler: (ImageView, String) -> Unit,
    private val fragmentResultHandler: (Int) -> Unit,
) : ItemBinder<ImageBrowserViewEntity, ItemBrowserImageBinding> {

    override fun bind(context: Context, binding: ItemBrowserImageBinding, item: ImageBrowserViewEntity, callback: HolderCallback) {
        binding.imageView.loadImage(item.thumbPath)
        // The transition name pairs the cell with the viewer's image.
        binding.imageView.transitionName = item.path
        binding.selectedIcon.isVisible = item.isSelected
        binding.root.setOnClickListener { eventHandler(binding.imageView, item.path) }
        binding.root.setOnLongClickListener {
            fragmentResultHandler(callback.holder.bindingAdapterPosition)
            true
        }
    }
}
