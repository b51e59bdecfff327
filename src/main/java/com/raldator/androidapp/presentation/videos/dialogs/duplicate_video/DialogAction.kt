/*
 * Defines the three user choices that the duplicate-video dialog forwards to its view model.
 */
package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video

sealed class DialogAction {
    data object Dismiss : DialogAction()
    data object DuplicateVideo : DialogAction()
    data object SendVideo : DialogAction()
}
