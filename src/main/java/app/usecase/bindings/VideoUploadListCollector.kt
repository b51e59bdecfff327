package app.usecase.bindings

import app.usecase.GetRepairOrderVideosResult
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector logic for video upload list events.
 *
 * Checks whether the intro or outro video uploads are in UPLOADING/PENDING state
 * and updates the [RepairOrderDetailState] with the upload, failure and progress values.
 */
class VideoUploadListCollector(private val viewModel: RepairOrderDetailViewModel) : FlowCollector<GetRepairOrderVideosResult> {

    override suspend fun emit(value: GetRepairOrderVideosResult) = collect(value)

    fun collect(input: GetRepairOrderVideosResult) {
        val introUpload = input.introVideo
        val outroUpload = input.outroVideo

        // A missing upload counts as not uploading and not failed, and its progress is 0.
        val isIntroUploading = introUpload?.status == Upload.Status.UPLOADING ||
                introUpload?.status == Upload.Status.PENDING

        val isOutroUploading = outroUpload?.status == Upload.Status.UPLOADING ||
                outroUpload?.status == Upload.Status.PENDING

        // Intro values go to isIntroOutroVideoUploading and the intro* fields, outro values to
        // isVideosLoading and the outro* fields. The load collector reads both uploading flags.
        viewModel.state.update {
            it.copy(
                isIntroOutroVideoUploading = isIntroUploading,
                isVideosLoading = isOutroUploading,
                isIntroVideoError = introUpload?.status == Upload.Status.FAILED,
                isOutroVideoError = outroUpload?.status == Upload.Status.FAILED,
                introVideoProgress = introUpload?.progress ?: 0,
                outroVideoProgress = outroUpload?.progress ?: 0
            )
        }
    }
}
