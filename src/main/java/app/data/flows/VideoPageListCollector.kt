/*
 * Wraps a downstream collector: each PagingData of VideoEntity it receives is mapped item by item
 * with a new VideoDetailsMapper, then forwarded.
 */
package app.data.flows

import androidx.paging.PagingData
import androidx.paging.map
import app.entity.VideoEntity
import app.model.Video
import kotlinx.coroutines.flow.FlowCollector

class VideoPageListCollector(private val collector: FlowCollector<PagingData<Video>>) :
    FlowCollector<PagingData<VideoEntity>> {
    override suspend fun emit(value: PagingData<VideoEntity>) {
        collector.emit(value.map(VideoDetailsMapper()))
    }
}
