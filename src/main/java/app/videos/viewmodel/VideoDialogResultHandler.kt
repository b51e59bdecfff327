/*
 * Routes a dialog result to a view model event, with kind choosing how the result is read. Kind 0
 * turns a successful DuplicateDialogResult into a SendVideo event on a VideosFragment. Any other
 * kind treats the item as a Long franchise id for a ChangeFranchiseDialog. A mismatched item or
 * fragment type fails its cast.
 */
package app.videos.viewmodel

import androidx.fragment.app.Fragment
import com.raldator.androidapp.presentation.common.dialog.change_franchise.ChangeFranchiseDialog
import com.raldator.androidapp.presentation.common.dialog.change_franchise.ChangeFranchiseEvent
import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateDialogResult

class VideoDialogResultHandler(
  private val fragment: Fragment,
  private val kind: Int,
) : (Any?) -> Any? {
  override operator fun invoke(item: Any?): Any? = when (kind) {
    0 -> run {
      when (val it = item as DuplicateDialogResult) {
        is DuplicateDialogResult.Success -> (fragment as VideosFragment).viewModel.onEvent(VideosListEvent.SendVideo(it.videoId))
        DuplicateDialogResult.Cancel /*ignore*/ -> Unit
      }
    }
    else -> run {
      // Any kind other than 0 lands here, so an item that is not a Long fails this cast.
      val franchiseId = item as Long
      (fragment as ChangeFranchiseDialog).viewModel.onEvent(ChangeFranchiseEvent.ChangeFranchise(franchiseId))
      Unit
    }
  }
}
