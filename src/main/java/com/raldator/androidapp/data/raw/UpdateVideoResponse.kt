/*
 * Wraps the video record returned under the video key.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

class UpdateVideoResponse(
    @Json(name = "video") val videoRaw: VideoRaw
)
