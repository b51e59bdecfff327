/*
 * UI state for the duplicate-video dialog; both flags start false.
 */
package app.video.duplicate

data class DuplicateVideoState(
    val isLoading: Boolean = false,
    val isVideoDuplicated: Boolean = false
)
