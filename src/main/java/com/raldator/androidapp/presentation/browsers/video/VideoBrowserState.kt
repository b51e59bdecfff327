package com.raldator.androidapp.presentation.browsers.video

import items.ItemModel

/**
 * data class for the UI state of the video browser
 * Immutable screen snapshot that callers replace with copy() rather than mutate.
 * @param isLoading either it's loading or not
 * @param searchKey The key entered by the user to search for videos.
 *  @param resultList The videos to display in the UI, as picker rows ([ItemModel]).
 * @param infoMessage A general information or error message, typically for empty states or search validation constraints.
 * @param videosType specifying the media source.
 */
data class VideoBrowserState(
    val isLoading: Boolean,
    val searchKey: String,
    val resultList: List<ItemModel>,
    val infoMessage: String,
    val videosType: VideoBrowserViewModel.VideosType,
)
