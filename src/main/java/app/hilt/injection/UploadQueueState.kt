/*
 * Immutable state for the upload queue screen: a loading flag, a nullable list of rows, and
 * whether the retry and clear-completed actions are visible.
 */
package app.hilt.injection

data class UploadQueueState(
    val isLoading: Boolean = false,

    val uploads: List<UploadViewEntity>? = null,

    val isRetryVisible: Boolean = false,

    val isClearCompletedVisible: Boolean = false
) {
    override fun toString(): String =
        "UploadVideosQueueState(isLoading=$isLoading, " +
            "uploadVideoViewEntityList=$uploads, " +
            "isRetryUploadVisible=$isRetryVisible, " +
            "isClearCompletedUploadsVisible=$isClearCompletedVisible)"
}
