package app.videos.viewmodel

import app.model.Video

// The video's fields under the names the list's row mapping reads.

val Video.shortVideoUrl: String get() = shortUrl

val Video.videoDuration: Long get() = duration

val Video.customerPhoneNumber: String get() = customerMobile

/** The list under the name the filter handler reads. */
val com.raldator.androidapp.databinding.FragmentVideosBinding.list get() = itemsRv
