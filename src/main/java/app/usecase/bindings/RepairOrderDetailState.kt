/*
 * Holds the immutable UI state of the repair order detail screen. It also offers read-only
 * aliases, each of which returns one primary field under another name, plus two flags that combine
 * an upload flag with an error flag. Changes are made by copying with new primary values.
 */
package app.usecase.bindings

import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.MpiLineViewEntity

/**
 * Only the three upload and banner flags have defaults; every other field has to be given on
 * construction.
 */
public data class RepairOrderDetailState(
    public val repairOrderId: Long,
    // Written by VideoUploadListCollector: whether the intro / the outro upload is running (uploading or
    // pending).
    public val isIntroOutroVideoUploading: Boolean = false,
    public val isVideosLoading: Boolean = false,
    public val showNotificationBanner: Boolean = false,
    public val repairOrderNumber: String,
    public val isLoading: Boolean,
    public val isRepairOrderLoadError: Boolean,
    public val isFormEnabled: Boolean,
    public val isSendEnabled: Boolean,
    public val repairOrderState: RepairOrderState,
    public val isIntroVideoLoading: Boolean,
    public val isOutroVideoLoading: Boolean,
    public val isIntroVideoError: Boolean,
    public val isOutroVideoError: Boolean,
    public val introVideoThumbUrl: String?,
    public val introVideoUrl: String?,
    public val outroVideoThumbUrl: String?,
    public val outroVideoUrl: String?,
    public val introVideoProgress: Int,
    public val outroVideoProgress: Int,
    public val existIntroVideo: Boolean,
    public val existOutroVideo: Boolean,
    public val serviceAdvisorName: String?,
    public val isPreviewEnabled: Boolean,
    public val mpiLineViewEntityList: List<MpiLineViewEntity>?,
    public val isSendingRepairOrderLoading: Boolean
) {
    // The fields under the names that the detail screen and its view model read.
    public val isEditable: Boolean get() = isFormEnabled
    // The screen's picker field (customerConcernEditText) shows the service advisor.
    public val customerConcern: String? get() = serviceAdvisorName
    /**
     * The properties in the class body are getters, not constructor parameters, so the data
     * class's equals, hashCode, toString and copy leave them out; change the primary field to
     * change them.
     */
    public val isSaveEnabled: Boolean get() = isFormEnabled
    public val isSending: Boolean get() = isSendingRepairOrderLoading
    public val mpiLines: List<MpiLineViewEntity>? get() = mpiLineViewEntityList
    /**
     * The "path" names return the URL fields as they are, with no conversion.
     */
    public val introThumbnailPath: String? get() = introVideoThumbUrl
    public val outroThumbnailPath: String? get() = outroVideoThumbUrl
    /**
     * Both intro-upload names read isIntroOutroVideoUploading, and both outro-upload names read
     * isVideosLoading, so changing one primary field moves two aliases.
     */
    public val isIntroUploading: Boolean get() = isIntroOutroVideoUploading
    public val isOutroUploading: Boolean get() = isVideosLoading
    public val isIntroVideoUploading: Boolean get() = isIntroOutroVideoUploading
    public val isOutroVideoUploading: Boolean get() = isVideosLoading
    public val isIntroUploadFailed: Boolean get() = isIntroVideoError
    public val isOutroUploadFailed: Boolean get() = isOutroVideoError
    public val introUploadProgress: Int get() = introVideoProgress
    public val outroUploadProgress: Int get() = outroVideoProgress
    public val hasIntroVideo: Boolean get() = existIntroVideo
    public val hasOutroVideo: Boolean get() = existOutroVideo
    // A video still in the upload queue: being uploaded, or failed and waiting there for a retry.
    public val isIntroVideoInUploadQueue: Boolean get() = isIntroOutroVideoUploading || isIntroVideoError
    /**
     * For example, with isVideosLoading false and isOutroVideoError true, this is true: a failed
     * outro still counts as queued.
     */
    public val isOutroVideoInUploadQueue: Boolean get() = isVideosLoading || isOutroVideoError
}
