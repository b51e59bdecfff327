package com.raldator.androidapp.presentation.videos

import com.raldator.androidapp.domain.entity.VideosListFilter

/** One query of the videos list: the search text and the filter it ran with. */
data class VideoLoadKey(
    val searchKey: String,
    val filter: VideosListFilter,
)
