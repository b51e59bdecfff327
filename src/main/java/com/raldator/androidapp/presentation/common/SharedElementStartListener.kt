package com.raldator.androidapp.presentation.common

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Starts the fragment's postponed enter transition once its shared image has loaded, or has failed to
 * load, so the screen never stays postponed. Glide still sets the image (returns false).
 */
class SharedElementStartListener(private val fragment: Fragment) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.startPostponedEnterTransition()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.startPostponedEnterTransition()
        return false
    }
}
