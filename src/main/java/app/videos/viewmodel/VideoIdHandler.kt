/*
 * Asks the fragment's view model to open the duplicate-video dialog for a String video id. A
 * non-String item fails the cast.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

internal class VideoIdHandler(
  private val fragment: VideosFragment,
) : (Any?) -> Unit {
  override operator fun invoke(item: Any?) {
    fragment.viewModel.onEvent(VideosListEvent.OpenDuplicateVideoDialog(item as String))
  }
}
