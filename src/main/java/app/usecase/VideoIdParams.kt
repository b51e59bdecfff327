/*
 * Carries a video id string and a Boolean flag, with reference equality.
 */
package app.usecase

class VideoIdParams(
  val videoId: String,
  val enabled: Boolean
)
