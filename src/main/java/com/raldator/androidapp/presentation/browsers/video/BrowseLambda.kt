/*
 * Runs a delayed search for external videos and holds callbacks that move the view model's UI
 * state through loading, error and results. Invoking waits 300 ms, then passes the search key and
 * the view model's refresh method to runInContext on the local video store; each nested class
 * rewrites _uiState when it is called.
 */
package com.raldator.androidapp.presentation.browsers.video

import com.raldator.androidapp.R
import items.ItemModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.model.Video
import usecase.runInContext

class BrowseLambda(private val viewModel: VideoBrowserViewModel,
                   private val searchKey: String) {

    /**
     * Sets loading and clears the shown list; the items it is given are ignored.
     */
    class ShowLoadingLambda(private val viewModel: VideoBrowserViewModel){
        suspend operator fun invoke(newItems: List<Video>)  {
            viewModel._uiState.update {it.copy(isLoading = true, resultList = emptyList())}
        }
    }

    class ErrorHandlerLambda(private val viewModel: VideoBrowserViewModel) {
        /**
         * Any failure, including a null exception, clears the list and shows the retry message;
         * the items and hasNext are ignored.
         */
        suspend operator fun invoke(e: Exception?, newItems: List<Video>, hasNext: Boolean) {
            viewModel._uiState.update {
                it.copy( isLoading = false, resultList = emptyList(),
                    infoMessage = viewModel.resources.getString(R.string.network_error_with_retry_message)
                )
            }
        }

    }

    class ApplyResultsLambda(private val viewModel: VideoBrowserViewModel) {
        suspend operator fun invoke(newItems: List<Video>, hasNext: Boolean)  {

            // The view model's external list is replaced before the UI state changes.
            viewModel.externalVideos = newItems

            val message = if(newItems.isEmpty()) viewModel.resources.getString(R.string.viewer_no_items_found_message_search) else  ""
                viewModel._uiState.update {
                // Durations go from milliseconds to whole seconds by integer division, so 90500
                // becomes "90"; an item is flagged when its duration exceeds the remaining time,
                // and results start unchecked.
                it.copy(isLoading = false, resultList = newItems.map { video ->
                    ItemModel(id = video.id,
                        url = video.thumbUrl,
                        name = video.name,
                        duration = (if(video.duration != 0L) video.duration / 1000 else 0L).toString(),
                        exceedSize = video.duration > viewModel.remainingTime,
                        checked = false)

                },
                    infoMessage = message)
            }
        }
    }

    /** The search as the view model runs it. */
    suspend fun run() = invoke()

    /**
     * Cancelling the calling coroutine during the delay skips the search.
     */
    suspend operator fun invoke() {
        // Debounce search input
        delay(300)
        viewModel.localVideoStore.runInContext(searchKey, viewModel::refreshVideoUiItemList)
    }
}
