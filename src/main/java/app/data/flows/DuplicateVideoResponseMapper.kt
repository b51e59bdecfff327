/*
 * Adapts a duplicate-video response into a Video by handing its videoRaw to VideoMapper, usable as
 * a plain function.
 */
package app.data.flows

import app.mapper.VideoMapper
import app.model.Video
import com.raldator.androidapp.data.raw.DuplicateVideoResponse

class DuplicateVideoResponseMapper : (DuplicateVideoResponse) -> Video {

    override fun invoke(response: DuplicateVideoResponse): Video {
        return VideoMapper.toVideoEntity(response.videoRaw)
    }
}
