/*
 * Exposes a PagingData<VideoEntity> flow as PagingData<Video>; each collect collects the source
 * through a new VideoPageListCollector, so mapping runs only while collected.
 */
package app.data.flows

import androidx.paging.PagingData
import app.entity.VideoEntity
import app.model.Video
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoPageListFlow(private val source: Flow<PagingData<VideoEntity>>) : Flow<PagingData<Video>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Video>>) {
        source.collect(VideoPageListCollector(collector = collector))
    }
}
