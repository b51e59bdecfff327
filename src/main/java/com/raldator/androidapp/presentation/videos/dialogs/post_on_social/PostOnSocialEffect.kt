/*
 * One-time outcomes the dialog view model sends through its effect channel.
 */
package com.raldator.androidapp.presentation.videos.dialogs.post_on_social

sealed class PostOnSocialEffect {
    data class PostOnSocialSuccess(val socialMediaName: String): PostOnSocialEffect()
    object Dismiss : PostOnSocialEffect()
}
