package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.DuplicateVideoResponse

class DuplicateVideoResponseMapper : (DuplicateVideoResponse) -> Any? {

    override fun invoke(response: DuplicateVideoResponse): Any? {
        // Only videoRaw is converted, so the other response fields are dropped.
        return VideoMapper.toVideoEntity(response.videoRaw)
    }
}
