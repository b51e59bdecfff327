/*
 * Bundles the video id, social kind and message needed to share a video.
 */
package app.usecase

data class PostOnSocialUseCaseParams (val videoId: String, val socialKind: String, val message: String)
