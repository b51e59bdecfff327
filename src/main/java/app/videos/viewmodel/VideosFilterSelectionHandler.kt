/*
 * Applies the filter chosen in an option list. On success it scrolls the list to the top and sends
 * a Filter event, and a cancel does nothing.
 */
package app.videos.viewmodel

import com.raldator.androidapp.domain.entity.VideosListFilter
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

internal class VideosFilterSelectionHandler(
  private val fragment: VideosFragment,
) : (Any?) -> Unit {
  override operator fun invoke(item: Any?) {
    when (val it = item as OptionListResult) {
      is OptionListResult.Success -> {
        fragment.binding.list.scrollToPosition(0)
        // The position indexes VideosListFilter.entries in declaration order, so position 0 picks
        // the first entry. A position outside the entries throws.
        fragment.viewModel.onEvent(VideosListEvent.Filter(VideosListFilter.entries[it.position]))
      }
      is OptionListResult.Cancel /*ignore*/ -> Unit
    }
  }
}
