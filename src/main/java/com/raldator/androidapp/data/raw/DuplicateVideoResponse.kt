/*
 * Unwraps the single video that the response carries under the "video" key.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

class DuplicateVideoResponse(
    @Json(name = "video")
    val videoRaw: VideoRaw
)
