/*
 * Leaderboard row holding rank position, name, manager flag and weekly video count.
 */
package app.model

data class LeaderBoard(val id: Long, val position: Int, val name: String, val hasManager: Boolean, val videosThisWeek: Int)
