package imagebrowser

import androidx.navigation.fragment.findNavController
import app.presentation.util.setResultParcelable
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserFragment
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserResult
import com.raldator.androidapp.presentation.common.ImageViewerResult

/**
 * The image viewer's answer to the picker (kind 0): the image confirmed in the viewer is the picker's result, and
 * the picker closes.
 */
class FragmentResultHandler(private val fragment: ImageBrowserFragment, private val kind: Int) : (ImageViewerResult) -> Unit {
    override fun invoke(result: ImageViewerResult) {
        when (kind) {
            0 -> {
                fragment.setResultParcelable(ImageBrowserResult(listOf(result.imageUrl)), "ImageBrowserResult")
                fragment.findNavController().popBackStack()
            }
        }
    }
}
