package app.videos.viewmodel

import app.model.Video

// The video's fields under the names the list's row mapping reads.

val Video.shortVideoUrl: String get() = shortUrl

val Video.videoDuration: Long get() = duration

val Video.customerPhoneNumber: String get() = customerMobile

/** The list under the name the filter handler reads. */
val com.raldator.androidapp.databinding.FragmentVideosBinding.list get() = itemsRv

/** The empty view under the name the paging-state handler reads, and its views under that handler's names. */
val com.raldator.androidapp.databinding.FragmentVideosBinding.emptyState get() = emptyView

val com.raldator.androidapp.databinding.VideosEmptyBinding.progress get() = emptyProgress

val com.raldator.androidapp.databinding.VideosEmptyBinding.image get() = emptyIcon

val com.raldator.androidapp.databinding.VideosEmptyBinding.button get() = emptyButton

val com.raldator.androidapp.databinding.VideosEmptyBinding.message get() = emptyMessage
