/*
 * Submits the state's paging data to the fragment's paging adapter, and does nothing while that
 * data is null.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment

internal class RenderCollectorCoroutine(
  private val state: VideosState,
  private val fragment: VideosFragment,
) {
  suspend fun run() {
    val paging = state.videoListPagingData ?: return
    fragment.pagingAdapter.submitData(paging)
  }
}
