package com.raldator.androidapp.data.raw

import Ub.g_2

/**
 * This is a plain class, not a data class, so instances compare by reference.
 */
class DuplicateVideoResponse(
    @g_2(name = "video")
    val videoRaw: VideoRaw
)
