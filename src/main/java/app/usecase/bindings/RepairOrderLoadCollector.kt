/*
 * Turns a loaded repair order into the detail screen's state. collect stores the order on the view
 * model, settles which service advisor is selected, builds the MPI rows as one header per category
 * followed by that category's lines, derives the video flags, and then replaces the state in one
 * update. It both reads and writes viewModel.selectedId, so a nonzero id that is already set is
 * kept across later loads. The send flag is worked out from the upload flags already in the state,
 * which another collector writes.
 */
package app.usecase.bindings

import com.raldator.androidapp.domain.entity.RepairOrder
import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.MpiLineViewEntity
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Collector logic for repair order load events.
 *
 * Stores the loaded RepairOrder in the view model, resolves the service advisor
 * name, groups MPI lines by category into list items and updates the
 * [RepairOrderDetailState].
 */
class RepairOrderLoadCollector(private val viewModel: RepairOrderDetailViewModel) {

    fun collect(repairOrder: RepairOrder) {
        viewModel.repairOrder = repairOrder
        val selectedId = viewModel.selectedId
        // Zero means no advisor is chosen yet, so the order's own advisor is adopted and stored.
        // For example, with selectedId 0 and serviceAdvisorId 42, selectedId becomes 42 and the
        // name for 42 is shown. If selectedId is already 7, the name for 7 is shown and the
        // order's advisor is ignored.
        val saName = if (selectedId == 0L) {
            viewModel.selectedId = repairOrder.serviceAdvisorId
            viewModel.nameForId(repairOrder.serviceAdvisorId)
        } else {
            viewModel.nameForId(selectedId)
        }

        val mpiLines = repairOrder.mpiLineList
        // A null state is treated as OTHER, which is not COMPLETED, so rows can still be enabled.
        val roState = repairOrder.state ?: RepairOrderState.OTHER

        // Group MPI lines by category
        val grouped = mpiLines.groupBy { it.category }
        // groupBy keeps categories in order of first appearance and keeps line order within each
        // category. Lines A (cat X), B (cat Y), C (cat X) give Header X, A, C, Header Y, B. An
        // empty line list gives an empty row list.
        val mpiLineItems = buildList<MpiLineViewEntity> {
            for ((category, lines) in grouped) {
                add(MpiLineViewEntity.Header(category))
                // Each status maps to at most one flag: UPLOADING or PENDING sets loading, FAILED
                // sets error, and only COMPLETED on an order that is not completed sets enabled.
                // Any other status leaves all three false.
                addAll(lines.map { line ->
                    MpiLineViewEntity.Item(
                        id = line.id,
                        name = line.name,
                        workType = line.workType,
                        isVideoRecorded = line.videoClipUrlList.isNotEmpty(),
                        isCommented = line.comments.isNotBlank(),
                        isLoading = line.uploadStatus == Upload.Status.UPLOADING ||
                                line.uploadStatus == Upload.Status.PENDING,
                        error = line.uploadStatus == Upload.Status.FAILED,
                        videoUploadProgress = line.progress,
                        isEnabled = roState != RepairOrderState.COMPLETED &&
                                line.uploadStatus == Upload.Status.COMPLETED
                    )
                })
            }
        }

        // This reads the raw state, so a null state also allows recording.
        val canRecordIntro = repairOrder.state != RepairOrderState.COMPLETED

        val introThumb = repairOrder.introThumbUrl
        val outroThumb = repairOrder.outroThumbUrl
        val introPath = repairOrder.introVideoUrl
        val outroPath = repairOrder.outroVideoUrl
        val hasIntro = repairOrder.introVideoUrl.isNotBlank()
        val hasOutro = repairOrder.outroVideoUrl.isNotBlank()

        // Preview is enabled when either intro or outro has a non-blank URL, or when any MPI line
        // has at least one clip.
        val hasAnyVideo = repairOrder.introVideoUrl.isNotBlank() ||
                repairOrder.outroVideoUrl.isNotBlank() ||
                mpiLines.any { it.videoClipUrlList.isNotEmpty() }

        // MutableStateFlow.update retries the lambda if the state changes at the same time, so
        // needsVideoUpload is recomputed from the newest flags each time.
        viewModel.state.update {
            // Depends on the upload flags of the state being replaced
            val needsUpload = viewModel.needsVideoUpload(
                mpiLineItems,
                it.isIntroOutroVideoUploading,
                it.isVideosLoading
            )
            // Loading ends here; sending is enabled when needSend allows it.
            it.copy(
                isIntroVideoLoading = false,
                isOutroVideoLoading = false,
                isFormEnabled = canRecordIntro,
                isLoading = false,
                isSendEnabled = needsUpload,
                repairOrderState = repairOrder.state,
                introVideoThumbUrl = introThumb,
                outroVideoThumbUrl = outroThumb,
                introVideoUrl = introPath,
                outroVideoUrl = outroPath,
                existIntroVideo = hasIntro,
                existOutroVideo = hasOutro,
                serviceAdvisorName = saName,
                isPreviewEnabled = hasAnyVideo,
                mpiLineViewEntityList = mpiLineItems
            )
        }
    }
}
