package app.usecase

import app.analytics.AnalyticsLogger
import app.data.repository.AccountRepository
import app.data.repository.MpiLineRepository
import app.data.repository.NotificationStore
import app.data.repository.OrderRepository
import app.data.repository.RepairOrderRepository
import app.data.repository.UploadRepository
import app.data.repository.VideosListRepository
import app.device.DeviceInfo
import app.model.Result
import app.recording.RecordingStorage
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.util.RelativeDateFormatter
import java.io.File
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformWhile
import media.AppendAndCropVideos

/**
 * The stages of the upload service, one call per stage of an upload (UploadStateCollector picks
 * the stage): TRANSCODE joins and crops the clips into one video, THUMB and VIDEO send the
 * thumbnail and the video to the file storage, INFO registers the upload with the server (the
 * customer's video, the repair order's intro or outro, or the MPI line's clip). Each stage stores
 * the upload with its next stage, progress and status.
 */
class UploadVideosUseCase(
    val videoRepository: VideosListRepository,
    val uploadRepository: UploadRepository,
    val customerVideoUploadRepository: NotificationStore,
    val repairOrderRepository: RepairOrderRepository,
    val repairOrderVideoUploadRepository: OrderRepository,
    val mpiLineVideoUploadRepository: AccountRepository,
    val mpiLineRepository: MpiLineRepository,
    val mediaConverterTools: DeviceInfo,
    val fileManager: RecordingStorage,
    val analyticsTracker: AnalyticsLogger,
) {
    /**
     * The upload service's coroutine context (set by StartUploadCoroutine); the stages' background
     * writes run in it, so they end with the service.
     */
    lateinit var _currentContext: CoroutineContext

    /** analyticsTracker under the name the stage callbacks read. */
    val analytics: AnalyticsLogger
        get() = analyticsTracker

    /**
     * Joins the clips (cropped square, or padded to 16:9 for landscape) into upload.videoPath; the
     * FFmpeg callbacks store the progress and, when done, the THUMB stage.
     */
    suspend fun convertVideo(upload: Upload) {
        val clips = upload.videoPathList.orEmpty()
        AppendAndCropVideos(
            videoOutputPath = upload.videoPath,
            clipsVideoPathInfoList = clips,
            state = TranscodeFailureListener(this, upload),
            isHuge = upload.videoOrientation == RecordingOrientation.LANDSCAPE,
            inputMaxHeight = upload.videoResolution,
            totalVideoDuration = clips.sumOf { it.duration }
        ).execute()
    }

    /**
     * Sends one file to the storage bucket; its progress moves the upload's from previousProgress
     * to progress. The transfer's flow is read until it has finished or failed.
     */
    suspend fun uploadFile(upload: Upload, bucket: String, filePath: String, previousProgress: Int, progress: Int) {
        val step = UploadFileCoroutine(this, upload, progress, filePath, previousProgress)
        uploadRepository.createUploadRequest(File(filePath), bucket)
            .transformWhile { result ->
                emit(result)
                result is Result.Success
            }
            .collect { result -> step.invoke(result) }
    }

    /**
     * Registers the uploaded video with the server for what it was recorded for, then stores the
     * upload as completed (or failed).
     */
    suspend fun sendInfo(upload: Upload) {
        val result: Result<*> = when (upload.type) {
            Upload.Type.CUSTOMER_VIDEO -> {
                val stored = customerVideoUploadRepository.markNotificationsRead(upload.id)
                val video = stored.data
                val now = RelativeDateFormatter.ZonedFormatter.formatTimestamp(LocalDateTime.now(), false)
                if (video == null) stored else videoRepository.updateVideoDetails(
                    name = video.name,
                    videoKey = File(upload.videoPath).name,
                    videoThumbUrl = upload.thumbUrl,
                    franchiseId = video.franchiseId,
                    fileDate = now,
                    uploadDate = now,
                    videoCategory = video.category,
                    messageType = video.messageType,
                    language = video.language,
                    customerName = video.customerName,
                    customerEmail = video.customerEmail,
                    customerPhone = video.customerPhoneNumber,
                    vehicleId = video.vehicleId,
                    serviceAdvisorId = video.serviceAdvisorId,
                    repairOrderId = video.repairOrderId,
                    shared = video.shared
                )
            }

            Upload.Type.REPAIR_ORDER -> {
                val orderVideo = repairOrderVideoUploadRepository.getOrderList(upload.id)
                val video = orderVideo.data
                if (video == null) {
                    orderVideo
                } else {
                    val intro = video.type == RepairOrderVideoType.INTRO
                    val params = if (intro) {
                        UpdateRepairOrderParams(video.repairOrderId, introVideoUrl = upload.videoUrl, introThumbUrl = upload.thumbUrl)
                    } else {
                        UpdateRepairOrderParams(video.repairOrderId, outroVideoUrl = upload.videoUrl, outroThumbUrl = upload.thumbUrl)
                    }
                    repairOrderRepository.fetchTalneNo(
                        repairOrderId = params.repairOrderId,
                        introVideoUrl = params.introVideoUrl,
                        introThumbUrl = params.introThumbUrl,
                        outroVideoUrl = params.outroVideoUrl,
                        outroThumbUrl = params.outroThumbUrl,
                        videoQuality = upload.videoResolution.toString(),
                        videoAspectRatio = upload.videoOrientation.name.lowercase()
                    )
                }
            }

            Upload.Type.MPI_LINE -> {
                val lineVideo = mpiLineVideoUploadRepository.getAccountEntries(upload.id)
                val video = lineVideo.data
                if (video == null) {
                    lineVideo
                } else {
                    val line = MpiLine(
                        id = 0,
                        category = video.category,
                        categoryName = video.category,
                        name = video.name,
                        workType = video.workType,
                        comments = video.comments,
                        videoThumbnail = upload.thumbUrl,
                        videoClipUrlList = listOf(upload.videoUrl),
                        uploadStatus = Upload.Status.COMPLETED,
                        progress = 100
                    )
                    mpiLineRepository.replaceMpiLine(video.repairOrderId, line, line)
                }
            }
        }
        SendInfoResultHandler(this, upload)(result)
    }
}
