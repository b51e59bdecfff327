package imagebrowser

import android.widget.ImageView
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserEvent
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserFragment

/** A tap on an image: the picker opens it in the image viewer. */
class ImageViewEventHandler(private val fragment: ImageBrowserFragment) : (ImageView, String) -> Unit {
    override fun invoke(imageView: ImageView, imageUrl: String) {
        fragment.viewModel.onEvent(ImageBrowserEvent.NavigateToImageViewer(imageView, imageUrl))
    }
}
