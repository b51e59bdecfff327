/*
 * Sets the videos fragment's empty-state view from the paging adapter's refresh load state. It
 * shows a spinner while the first load runs with no items, and a message, sometimes with a button,
 * when a finished load yields no items. On an error it shows the fragment's loading error, and in
 * every other case it hides everything.
 */
package app.videos.viewmodel

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.VideosListFilter
import com.raldator.androidapp.presentation.videos.VideosFragment
import kotlinx.coroutines.delay

internal class PagingListStateCoroutine(
  private val fragment: VideosFragment,
) {
  @Suppress("ktlint:standard:statement-wrapping")
  suspend fun run(loadStates: CombinedLoadStates) {
    // Waits 100 ms before reading the refresh state and the item count. If the calling coroutine
    // is cancelled during the wait, the view is left unchanged.
    delay(100L)
    val state = loadStates.refresh

    // The spinner shows only when no items are present. A refresh while, for example, 5 items are
    // shown matches none of the branches and reaches the final hide-all block.
    if (state is LoadState.Loading && fragment.pagingAdapter.itemCount == 0) run {
      fragment.binding.emptyState.run {
        progress.visibility = View.VISIBLE
        image.visibility = View.GONE
        button.visibility = View.GONE
        message.visibility = View.GONE
      }
      return
    }

    // The view model's paging data must be set. With null data and no items, the code falls
    // through and hides everything.
    if (state is LoadState.NotLoading && fragment.viewModel.state.value.videoListPagingData != null && fragment.pagingAdapter.itemCount == 0) run {
      fragment.binding.emptyState.run {
        val viewState = fragment.viewModel.state.value
        // A blank search key with the ALL filter offers an upload button. A blank key with any
        // other filter offers a clear-filter button. A non-blank key shows only a message.
        if (viewState.searchKey.isBlank()) {
          if (viewState.activeFilter == VideosListFilter.ALL) { // No videos has been found
            progress.visibility = View.GONE
            image.visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            message.visibility = View.VISIBLE
            button.setText(R.string.label_upload)
            image.setImageResource(R.drawable.video_blank_empty_state)
            message.setText(R.string.message_empty_videos_list)
            button.setOnClickListener(VideosFragmentClickListener(fragment, 0))
          } else { // No videos found is some other filter
            progress.visibility = View.GONE
            image.visibility = View.GONE
            button.visibility = View.VISIBLE
            message.visibility = View.VISIBLE
            button.setText(R.string.label_clear_filter)
            message.setText(R.string.message_empty_videos_list_on_search)
            button.setOnClickListener(FilteredEmptyStateClickListener(fragment))
          }
        } else { // No videos in result from the search
          progress.visibility = View.GONE
          image.visibility = View.GONE
          button.visibility = View.GONE
          message.visibility = View.VISIBLE
          message.setText(R.string.message_empty_videos_list_on_filter)
        }
      }
      return
    }

    if (state is LoadState.Error) run {
      fragment.showLoadingError()
      return
    }

    fragment.binding.emptyState.run {
      progress.visibility = View.GONE
      image.visibility = View.GONE
      button.visibility = View.GONE
      message.visibility = View.GONE
    }
  }
}
