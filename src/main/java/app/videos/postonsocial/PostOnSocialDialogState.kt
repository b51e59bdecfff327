/*
 * Immutable UI state of the post-on-social dialog, in which errorMessage may be null.
 */
package app.videos.postonsocial

data class PostOnSocialDialogState(
    val isLoading : Boolean,
    val socialMediaName: String,
    val message : String,
    val errorMessage:String?
)
