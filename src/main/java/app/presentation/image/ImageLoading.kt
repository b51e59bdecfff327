package app.presentation.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * Loads the image at the URL (or file path) into the view with Glide. The listener, when given, hears
 * when the image is ready or has failed.
 */
fun ImageView.loadImage(url: String?, listener: RequestListener<Drawable>? = null) {
    Glide.with(this)
        .load(url)
        .listener(listener)
        .into(this)
}
