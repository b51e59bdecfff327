package com.raldator.androidapp.presentation.upload_videos

/** One-off actions of the upload queue screen, handled by UploadVideosQueueFragment in order. */
sealed class UploadVideosEffect {
    data object NavigateToRecordVideoEffect : UploadVideosEffect()

    /** The upload service is started again; it resets the failed uploads to pending first. */
    data object RetryUploadEffect : UploadVideosEffect()
}
