/*
 * Wraps the leaderboard rows, which Moshi reads from the JSON key leaderboard.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

data class LeaderBoardResponse(
    @Json(name = "leaderboard")
    val leaderBoardRawList: List<LeaderBoardRaw>
)
