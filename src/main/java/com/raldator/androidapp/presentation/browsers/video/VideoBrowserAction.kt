package com.raldator.androidapp.presentation.browsers.video

/**
 * Sealed class representing all user actions or UI events for the [VideoBrowserFragment].
 *
 * Defines the events sent from the UI to the [VideoBrowserViewModel].
 *
 * Role in the System:
 * - Triggers ViewModel evaluation when the user searches for or selects media.
 * - Consumed by [VideoBrowserViewModel.onEvent] for event dispatching.
 */
sealed class VideoBrowserAction {
    /**
     * Action triggered when the user selects a specific video from the list.
     *
     * @property videoId The identifier of the selected video.
     */
    data class SelectVideo(val videoId: String) : VideoBrowserAction()

    /**
     * Action triggered when the user types a query into the search bar.
     *
     * @property query The text being searched for.
     */
    class SearchVideos(val query: String) : VideoBrowserAction()

    /**
     * Action triggered to load and display the videos stored on the device.
     */
    data object ShowLocalVideos : VideoBrowserAction()
}
