/*
 * Sends a SetVideoShareStatus event with a String video id and a Boolean to the fragment's view
 * model. Other argument types fail the casts.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

internal class VideoIdFlagHandler(
  private val fragment: VideosFragment,
) : (Any?, Any?) -> Unit {
  override operator fun invoke(item: Any?, item2: Any?) {
    fragment.viewModel.onEvent(VideosListEvent.SetVideoShareStatus(item as String, item2 as Boolean))
  }
}
