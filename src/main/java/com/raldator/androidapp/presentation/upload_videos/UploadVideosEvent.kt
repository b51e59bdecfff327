package com.raldator.androidapp.presentation.upload_videos

/** What the upload queue screen asks of UploadVideosQueueViewModel.onEvent. */
sealed class UploadVideosEvent {
    /** "Record now" on the empty queue: open the recorder. */
    data object NavigateToRecordVideo : UploadVideosEvent()

    /** Send the failed uploads again. */
    data object RetryUploads : UploadVideosEvent()

    /** Take the finished uploads off the queue. */
    data object ClearCompletedUploads : UploadVideosEvent()

    /** Take one upload (a failed one, from its row's indicator) off the queue. */
    data class RemoveUpload(val uploadId: Long) : UploadVideosEvent()
}
