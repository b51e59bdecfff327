package com.raldator.androidapp.presentation.browsers.video

import items.ItemModel

/**
 * Immutable screen snapshot that callers replace with copy() rather than mutate.
 */
data class VideoBrowserState(val isLoading: Boolean, val searchKey: String, val resultList: List<ItemModel>, val infoMessage: String, val videosType: VideoBrowserViewModel.VideosType)
