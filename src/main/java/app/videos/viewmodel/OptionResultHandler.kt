package app.videos.viewmodel

import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

internal class OptionResultHandler(
  private val kind: Int,
  private val target: Any,
) : (Any?) -> Any? {
  /**
   * kind 0 expects an OptionListResult with target a VideosFragment; a wrong pairing fails the
   * cast. Other kinds do nothing.
   */
  override operator fun invoke(item: Any?): Any? = when (kind) {
    0 -> run {
      when (val it = item as OptionListResult) {
        is OptionListResult.Success -> (target as VideosFragment).viewModel.onEvent(VideosListEvent.OpenPostInSocialMediaDialog(it.extra, it.position))
        is OptionListResult.Cancel /*ignore*/ -> Unit
      }
    }
    else -> Unit
  }
}
