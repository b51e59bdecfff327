package app.navigation

/**
 * What the main menu shows: the badge counts of the customers and videos tabs (a zero count shows no badge)
 * and the number of videos in the upload queue.
 */
data class MainMenuState(
    val customerCount: Int = 0,
    val videoCount: Int = 0,
    val uploadQueueCount: Int = 0,
)
