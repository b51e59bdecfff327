/*
 * User actions from the dialog, passed to the view model's onEvent for handling.
 */
package com.raldator.androidapp.presentation.videos.dialogs.post_on_social

sealed class PostOnSocialEvent {
    data class UpdateMessage(val message: String) : PostOnSocialEvent()

    object PostClicked : PostOnSocialEvent()

    object DismissClicked : PostOnSocialEvent()
}
