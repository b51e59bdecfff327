/*
 * One-shot actions the image browser view model sends to its view: show an error, open the viewer,
 * or hand back the selected paths.
 */
package com.raldator.androidapp.presentation.browsers.image

import android.view.View

sealed class ImageBrowserEffect {
    data class ShowError(val message: String) : ImageBrowserEffect()
    data class NavigateToImageViewer(val imageView: View, val imageUrl: String, val isAnyImageSelected: Boolean) :
        ImageBrowserEffect()

    data class ConfirmSelections(val imageUrlList: ArrayList<String>) : ImageBrowserEffect()
}
