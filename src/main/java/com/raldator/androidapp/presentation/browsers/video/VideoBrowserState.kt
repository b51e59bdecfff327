package com.raldator.androidapp.presentation.browsers.video

import app.model.Video

/**
 * data class for the UI state of the video browser
 * @param isLoading either it's loading or not
 * @param searchKey The key entered by the user to search for videos.
 *  @param resultList A list of videos (as [Video]) to display in the UI.
 * @param infoMessage A general information or error message, typically for empty states or search validation constraints.
 * @param videosType specifying the media source.
 */
data class VideoBrowserState(
    val isLoading: Boolean,
    val searchKey: String,
    val resultList: List<Video>,
    val infoMessage: String,
    val videosType: VideoBrowserViewModel.VideosType,
)
