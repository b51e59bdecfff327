package app.videos.viewmodel

import androidx.paging.PagingData
import com.raldator.androidapp.domain.entity.VideosListFilter

/**
 * Starts with an empty search, the ALL filter and no paging data.
 */
data class VideosState(
    val searchKey: String = "",
    val activeFilter: VideosListFilter = VideosListFilter.ALL,
    val videoListPagingData: PagingData<VideoViewEntity>? = null
) {
    /** The pages to show; empty until the first load. */
    val pagingData: PagingData<VideoViewEntity>
        get() = videoListPagingData ?: PagingData.empty()
}
