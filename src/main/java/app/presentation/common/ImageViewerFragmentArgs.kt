/*
 * Rebuilds the image viewer's navigation arguments from a Bundle. The image URL is required and
 * must not be null, while the confirm flag falls back to false when it is absent.
 */
package app.presentation.common

import androidx.navigation.NavArgs
import util.FieldDescriptor

import android.os.Bundle

data class ImageViewerFragmentArgs(
    val imageUrl: String,
    val confirmEnabled: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewerFragmentArgs {
            // The presence check runs before the read, so a missing key and a null value fail with
            // different messages.
            if (FieldDescriptor.containsArgument(bundle, "bundle", ImageViewerFragmentArgs::class.java, "image_url"))
            {
                val imageUrl: String?
                imageUrl = bundle.getString("image_url")
                if (imageUrl == null) {
                    throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value.")
                } else {
                    // Example: a bundle holding only image_url yields confirmEnabled = false.
                    return ImageViewerFragmentArgs(imageUrl, if (bundle.containsKey("confirmEnabled")) bundle.getBoolean("confirmEnabled") else false)
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
