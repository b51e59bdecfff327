/*
 * Value with a user's id, home text, weekly video figures and stream URL.
 */
package app.model

data class User(
    val id : Long,
    val homeScreenText : String,
    val videosThisWeek : Int,
    val weeklyTarget : Int,
    val liveStreamUrl: String?
)
