/*
 * Backs the screen that edits one MPI line of a repair order. It seeds a state flow from the given
 * line, applies user events to it, and emits one-off navigation commands through a channel. Each
 * event runs in its own coroutine on viewModelScope. Edits to work type, comments or video update
 * private fields and state, then recompute whether sending is allowed by comparing against the
 * original line. Sending builds an edited copy of the line and runs one of two use cases,
 * depending on whether a new video was attached. Failure re-enables the form and shows an error;
 * success navigates away.
 */
package com.raldator.androidapp.presentation.repair_orders.mpi_line

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui.clicks.MpiLineState
import app.resources.ResourceProvider
import app.usecase.SendMpiLineRequest
import app.usecase.SendVideoInfoUseCase
import app.usecase.UpdateMpiLineParameters
import app.usecase.UpdateMpiLineParametersUseCase
import usecase.runInContext

class MpiLineViewModel(
    private val repairOrderId: Long,
    private val repairOrderNumber: String,
    private val repairOrderState: RepairOrderState,
    private val mpiLine: MpiLine,
    private val updateMpiLineParametersUseCase: UpdateMpiLineParametersUseCase,
    private val sendVideoInfoUseCase: SendVideoInfoUseCase,
    private val resourcesProvider: ResourceProvider
) : ViewModel() {

    /**
     * The initial state mirrors the incoming line, and a completed order starts with the form
     * disabled; isSendButtonEnabled starts true but is immediately recomputed by the init block.
     */
    internal val mutableState = MutableStateFlow<MpiLineState>(
        MpiLineState(
            isLoading = false,
            repairOrderId = repairOrderId,
            repairOrderNumber = repairOrderNumber,
            isRepairOrderComplete = repairOrderState == RepairOrderState.COMPLETED,
            name = mpiLine.name,
            category = mpiLine.categoryName,
            isFormEnabled = repairOrderState != RepairOrderState.COMPLETED,
            workTypeSelected = getWorkTypeLabel(mpiLine.workType),
            comments = mpiLine.comments,
            isSendButtonEnabled = true,
            videoThumbUrl = mpiLine.videoThumbnail,
            existVideo = mpiLine.videoClipUrlList.isNotEmpty()
        )
    )
    val state = mutableState.asStateFlow()

    /**
     * The default Channel is a rendezvous channel, and receiveAsFlow hands each element to a
     * single collector, so each navigation command is delivered once rather than replayed like
     * state.
     */
    internal val navigationChannel = Channel<MpiLineNavigation>()
    val navigation = navigationChannel.receiveAsFlow()

    /**
     * A working copy of the work type, kept outside the state because the state only holds its
     * label; updateSendButtonState and the send request read it from here.
     */
    private var workType = mpiLine.workType
    /**
     * Existing clip URLs are wrapped as external VideoPathInfo entries so they can be previewed
     * and sent the same way as newly recorded clips.
     */
    private var videoPathInfoList = mpiLine.videoClipUrlList.map { VideoPathInfo(it, 0, ClipType.EXTERNAL) }

    /**
     * Set only by SetVideoEvent and cleared by DeleteVideoEvent; whether it is null decides which
     * use case SendMpiLineEvent runs.
     */
    private var sendVideoInfo: SendVideoInfo.FromMpiLine? = null

    /**
     * This must stay below the workType declaration, because initializers and init blocks run in
     * declaration order and updateSendButtonState reads workType.
     */
    init {
        updateSendButtonState()
    }

    /**
     * Each call launches a new coroutine and returns at once; channel sends inside it suspend
     * until the screen collects them.
     */
    fun onEvent(event: MpiLineEvent) {
        Logger2.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is MpiLineEvent.SetMpiLineWorkTypeEvent -> {
                    // The selector lists every work type except NONE, so the position indexes that list
                    workType = MpiLine.WorkType.entries
                        .filter { it != MpiLine.WorkType.NONE }[event.position]
                    mutableState.update {
                        it.copy(
                            workTypeSelected = getWorkTypeLabel(workType)
                        )
                    }
                    updateSendButtonState()
                }

                MpiLineEvent.OpenWorkTypeSelectorEvent -> {
                    // This list is filtered in the same way and the same order as in
                    // SetMpiLineWorkTypeEvent, so the position the selector returns maps back to
                    // the same entry; changing one filter without the other would shift
                    // selections.
                    val workTypeValues = MpiLine.WorkType.entries
                        .filter { it != MpiLine.WorkType.NONE }
                        .map { getWorkTypeLabel(it) }
                    navigationChannel.send(
                        MpiLineNavigation.OpenMpiLineWorkTypeSelector(
                            workTypeValueList = ArrayList(workTypeValues)
                        )
                    )
                }

                is MpiLineEvent.SetCommentsEvent -> {
                    mutableState.update {
                        it.copy(comments = event.comments)
                    }
                    // The send button check reads comments from state, so the state update has to
                    // happen first.
                    updateSendButtonState()
                }

                is MpiLineEvent.SetVideoEvent -> {
                    // The clip list is replaced outright, so previews and the sent clip list
                    // reflect only the latest recording, not the line's earlier clips.
                    sendVideoInfo = event.sendVideoInfo
                    videoPathInfoList = event.sendVideoInfo.videoPathInfoList
                    mutableState.update {
                        it.copy(
                            videoThumbUrl = event.sendVideoInfo.thumbPath,
                            existVideo = event.sendVideoInfo.videoPathInfoList.isNotEmpty()
                        )
                    }
                    updateSendButtonState()
                }

                MpiLineEvent.DeleteVideoEvent -> {
                    // Clearing sendVideoInfo routes a later send back to the parameters-only
                    // update.
                    sendVideoInfo = null
                    videoPathInfoList = emptyList()
                    mutableState.update {
                        it.copy(videoThumbUrl = "", existVideo = false)
                    }
                    updateSendButtonState()
                }

                MpiLineEvent.NavigateToVideoPreviewEvent -> {
                    navigationChannel.send(
                        MpiLineNavigation.NavigateToVideoPreview(
                            videoPathInfoList = videoPathInfoList
                        )
                    )
                }

                MpiLineEvent.VideoContainerClickEvent -> {
                    // Branches cover completed with a video (preview only), editable without a
                    // video (record) and editable with a video (popup); a completed order without
                    // a video matches none and the click does nothing.
                    when {
                        repairOrderState == RepairOrderState.COMPLETED && state.value.existVideo -> {
                            navigationChannel.send(
                                MpiLineNavigation.NavigateToVideoPreview(
                                    videoPathInfoList = videoPathInfoList
                                )
                            )
                        }

                        repairOrderState != RepairOrderState.COMPLETED && !state.value.existVideo -> {
                            // The recording is named from the repair order number and the line
                            // name currently shown.
                            val labelRecord = resourcesProvider.getString(
                                R.string.service_call_overview_record_video_for_mpi,
                                repairOrderNumber,
                                state.value.name
                            )
                            val recordVideo = RecordVideoInfo(
                                videoName = labelRecord,
                                repairOrderId = repairOrderId,
                                type = RecordVideoInfo.Type.TO_MPI_LINE
                            )
                            navigationChannel.send(
                                MpiLineNavigation.NavigateToRecordScreen(
                                    recordVideoInfo = recordVideo
                                )
                            )
                        }

                        repairOrderState != RepairOrderState.COMPLETED && state.value.existVideo -> {
                            navigationChannel.send(MpiLineNavigation.OpenVideoPopup)
                        }
                    }
                }

                MpiLineEvent.SendMpiLineEvent -> {
                    // This skips repeated sends while a request is running; the state update below
                    // also disables the form and the button.
                    if (state.value.isLoading) return@launch
                    mutableState.update {
                        it.copy(isLoading = true, isFormEnabled = false, isSendButtonEnabled = false)
                    }
                    // Unchanged fields come from the original line. The clip list takes each
                    // VideoPathInfo path, so the existing URLs are sent back when no new video was
                    // recorded.
                    val updatedMpiLine = mpiLine.copy(
                        id = mpiLine.id,
                        workType = workType,
                        comments = state.value.comments,
                        videoThumbnail = state.value.videoThumbUrl,
                        videoClipUrlList = videoPathInfoList.map { it.path }
                    )

                    // Without a newly recorded video only the line parameters are updated
                    if (sendVideoInfo == null) {
                        UpdateMpiLineParameters(
                            repairOrderId = repairOrderId,
                            orMpiLine = mpiLine,
                            newMpiLine = updatedMpiLine
                        ).let {
                            updateMpiLineParametersUseCase.runInContext(it) {
                                // On failure, loading ends and the form is re-enabled, but the
                                // send button is recomputed rather than set, so it again reflects
                                // whether anything differs from the original line.
                                onError = { error, _, _ ->
                                    mutableState.update {
                                        it.copy(
                                            isLoading = false,
                                            isFormEnabled = true
                                        )
                                    }
                                    updateSendButtonState()
                                    navigationChannel.send(MpiLineNavigation.ShowError(message = error.message ?: ""))
                                }
                                // On success, the loading state is left as is, since the screen is
                                // navigated away from.
                                onSuccess = { _, _ ->
                                    navigationChannel.send(MpiLineNavigation.NavigateBack)
                                }
                            }
                        }
                    } else {
                        // sendVideoInfo is a mutable property, so Kotlin cannot smart-cast it
                        // after the null check above and it is read with !! here.
                        SendMpiLineRequest(
                            mpiLine = updatedMpiLine,
                            sendVideoInfo = sendVideoInfo!!
                        ).let {
                            sendVideoInfoUseCase.runInContext(it) {
                                onError = { error, _, _ ->
                                    mutableState.update {
                                        it.copy(isLoading = false, isFormEnabled = true)
                                    }
                                    updateSendButtonState()
                                    navigationChannel.send(MpiLineNavigation.ShowError(message = error.message ?: ""))
                                }
                                // A send that carries a video uses a different navigation command
                                // than the parameters-only update.
                                onSuccess = { _, _ ->
                                    navigationChannel.send(MpiLineNavigation.StartServiceAndGoBack)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The when is an exhaustive expression over the enum, so adding a WorkType entry fails to
     * compile until it gets a label here.
     */
    private fun getWorkTypeLabel(workType: MpiLine.WorkType): String {
        val labelId = when (workType) {
            MpiLine.WorkType.CHECKED_AND_OKAY -> R.string.service_call_overview_mpi_line_work_type_checked_and_okay
            MpiLine.WorkType.ATTENTION_RECOMMENDED -> R.string.service_call_overview_mpi_line_work_type_attention_recommended
            MpiLine.WorkType.ATTENTION_REQUIRED -> R.string.service_call_overview_mpi_line_work_type_attention_required
            MpiLine.WorkType.NONE -> R.string.service_call_overview_mpi_line_work_type_none
        }
        return resourcesProvider.getString(labelId)
    }

    // Sending is allowed only once a work type is set and something differs from the original line
    private fun updateSendButtonState() {
        // Example: an original line with NONE where the user picks CHECKED_AND_OKAY gives a
        // non-NONE value that differs from the original, so the button is enabled. A line already
        // ATTENTION_REQUIRED with unchanged comments and thumbnail gives false. While workType is
        // NONE, the result is always false.
        val isEnabled = when {
            workType != MpiLine.WorkType.NONE -> {
                state.value.videoThumbUrl != mpiLine.videoThumbnail ||
                        workType != mpiLine.workType ||
                        state.value.comments != mpiLine.comments
            }

            else -> false
        }
        mutableState.update { it.copy(isSendButtonEnabled = isEnabled) }
    }

    /**
     * Lets the view model be built with per-screen runtime arguments; MpiLineViewModelFactory
     * wraps an instance of it for ViewModelProvider.
     */
    fun interface Factory {
        fun create(
            repairOrderId: Long,
            repairOrderNumber: String,
            repairOrderState: RepairOrderState,
            mpiLine: MpiLine
        ): MpiLineViewModel
    }
}
