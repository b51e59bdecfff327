package app.videos.postonsocial

/** The post-on-social dialog's state under the name the dialog uses. */
typealias PostOnSocialState = PostOnSocialDialogState
