/*
 * Casts the two arguments to a String url and a Long posting time. It then asks the fragment's
 * view model to navigate to the video player with them.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

internal class VideoUrlTimeHandler(
  private val fragment: VideosFragment,
) : (Any?, Any?) -> Unit {
  override operator fun invoke(item: Any?, item2: Any?) {
    val url = item as String
    val postedAt = item2 as Long
    fragment.viewModel.onEvent(VideosListEvent.NavigateToVideoPlayer(url, postedAt))
  }
}
