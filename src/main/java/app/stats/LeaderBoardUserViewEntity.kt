/*
 * Holds the display data for one leaderboard row.
 */
package app.stats

import app.list.Identifiable

data class LeaderBoardUserViewEntity(
    override val id: Int,
    val position: Int,
    val name: String,
    val hasManager: Boolean,
    val videosThisWeek: Int
) : Identifiable<Int>
