/*
 * One parsed leaderboard row: user id, manager flag, name, weekly videos.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

data class LeaderBoardRaw(
    val id: Long,
    val manager: Boolean,
    val name: String,
    @Json(name = "videos_this_week") val videosThisWeek: Int
)
