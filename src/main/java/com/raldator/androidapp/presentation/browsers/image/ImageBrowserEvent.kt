/*
 * User actions that the view passes to ImageBrowserViewModel.onEvent: load images, toggle a
 * selection by position, open the viewer, or confirm.
 */
package com.raldator.androidapp.presentation.browsers.image

import android.view.View

sealed class ImageBrowserEvent {
    data object GetImagesList : ImageBrowserEvent()
    data class SelectUnselectImage(val position: Int) : ImageBrowserEvent()
    data class NavigateToImageViewer(val imageView: View, val imageUrl: String) : ImageBrowserEvent()
    data object ConfirmSelection : ImageBrowserEvent()
}
