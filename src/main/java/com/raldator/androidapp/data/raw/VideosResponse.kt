/*
 * Wraps one page of videos, reading the videos key into resultList.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

class VideosResponse(
    @Json(name= "videos")
    override val resultList: List<VideoRaw>,
) : PaginationResponse<VideoRaw>
