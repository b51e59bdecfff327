/*
 * Runs the detail screen for one repair order: it keeps one state flow and one event channel, and
 * turns screen actions into use-case calls or navigation events. Construction starts two loads,
 * the order itself and its video upload list, and each use case gets a wrapper object that holds
 * this view model. Every action goes through onEvent, which launches a separate coroutine per
 * action, so actions run concurrently and may finish out of order. The chosen advisor and the
 * loaded order live in plain fields beside the state, and needSend combines them with state values
 * to decide whether sending is allowed. The functions at the end only translate clicks and dialog
 * results into actions.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bindings.DeleteIntroVideoHandler
import bindings.DeleteOutroVideoHandler
import app.usecase.bindings.GetRepairOrderConfigurator
import app.usecase.bindings.MpiLineUpdateConfigurator
import app.usecase.bindings.RepairOrderDetailState
import app.usecase.bindings.SendRepairOrderVideoConfigurator
import app.usecase.bindings.SendRepairOrderConfigurator
import app.usecase.bindings.VideoUploadListCollector
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrder
import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import com.raldator.androidapp.domain.entity.SendVideoInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.model.Session
import app.recording.RecordingSessionController
import resources.ResourceUtil
import app.usecase.bindings.execute
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.record.RecordResult
import usecase.execute
import usecase.run
import timber.log.Timber
import app.usecase.EncoderCallback
import app.usecase.GetRepairOrderUseCase
import app.usecase.GetRepairOrderVideoUploadListUseCase
import app.usecase.SendRepairOrderVideoUseCase
import app.usecase.UpdateMpiLineParameters
import app.usecase.UpdateMpiLineParametersUseCase
import app.usecase.UpdateRepairOrderParams
import app.usecase.UpdateRepairOrderUseCase
import app.usecase.UpdateVideoUrlsParams
import app.usecase.UpdateVideoUrlsUseCase

/**
 * The id and customer name come from the caller through Factory, and the use cases and resource
 * helper come from the dependency graph. Its state and events reach the screen only through the
 * flows declared below.
 */
class RepairOrderDetailViewModel @AssistedInject constructor(
    @Assisted("repairOrderId") private val repairOrderId: Long,
    @Assisted("customerName") private val customerName: String,
    encoderCallback: EncoderCallback,
    private val getRepairOrderUseCase: GetRepairOrderUseCase,
    private val updateMpiLineParametersUseCase: UpdateMpiLineParametersUseCase,
    private val sendRepairOrderVideoUseCase: SendRepairOrderVideoUseCase,
    private val getRepairOrderVideoUploadListUseCase: GetRepairOrderVideoUploadListUseCase,
    private val updateVideoUrlsUseCase: UpdateVideoUrlsUseCase,
    private val updateRepairOrderUseCase: UpdateRepairOrderUseCase,
    private val resourcesProvider: ResourceUtil
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("repairOrderId") repairOrderId: Long,
            @Assisted("customerName") customerName: String
        ): RepairOrderDetailViewModel
    }

    /**
     * This block is declared above the state flow, the channel and the advisor list, and Kotlin
     * runs initializers in declaration order. Nothing started here may touch those members before
     * the constructor returns.
     */
    init {
        // Both child coroutines run side by side under viewModelScope, so both are cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            launch {
                // onEvent launches its own coroutine, so this child returns right after scheduling
                // the load.
                onEvent(RepairOrderDetailAction.GetRepairOrderDetailsAction)
            }

            launch {
                // Like the order load, the uploads reach the state only after construction: their flow emits
                // from a background thread, which could otherwise find the state flow not yet set.
                yield()
                getRepairOrderVideoUploadListUseCase.run(repairOrderId, VideoUploadListCollector(this@RepairOrderDetailViewModel))
            }
        }
    }

    /**
     * Until the handlers update it, the screen starts out loading, with the form and Send disabled
     * and both video slots marked as loading.
     */
    private val _repairOrderDetailState = MutableStateFlow(
        RepairOrderDetailState(
            repairOrderId = repairOrderId,
            repairOrderNumber = customerName,
            isLoading = true,
            isRepairOrderLoadError = false,
            isFormEnabled = false,
            isSendEnabled = false,
            repairOrderState = RepairOrderState.OTHER,
            isIntroVideoError = false,
            isOutroVideoError = false,
            introVideoThumbUrl = null,
            introVideoUrl = null,
            outroVideoThumbUrl = null,
            outroVideoUrl = null,
            introVideoProgress = 0,
            outroVideoProgress = 0,
            existIntroVideo = false,
            existOutroVideo = false,
            serviceAdvisorName = null,
            isPreviewEnabled = false,
            mpiLineViewEntityList = null,
            isSendingRepairOrderLoading = false,
            isIntroVideoLoading = true,
            isOutroVideoLoading = true
        )
    )
    /**
     * This is a read-only view of the state, for observers that must not write to it.
     */
    val repairOrderDetailState = _repairOrderDetailState.asStateFlow()

    /**
     * This is a rendezvous channel with no buffer. Each send suspends its launched coroutine until
     * a collector takes the event, so events wait while the screen is not collecting.
     */
    private val _repairOrderDetailEvent = Channel<RepairOrderDetailEvent>()
    /**
     * receiveAsFlow hands each event to exactly one collector. If two collectors are active, they
     * split the events between them.
     */
    val introOutroPopupEvent = _repairOrderDetailEvent.receiveAsFlow()

    /**
     * Both casts are unchecked. If the target is not a RecordingSessionController or the session
     * is not a Session, construction throws ClassCastException. The list keeps the map's
     * iteration order, and selector positions index into that order.
     */
    private val serviceAdvisorList =
        ((encoderCallback.target as RecordingSessionController).session.value as Session).serviceAdvisorMap.orEmpty().toList()

    /**
     * No code in this class assigns it. While it is null, every reader falls back to empty strings
     * or an empty list.
     */
    internal var repairOrder: RepairOrder? = null
    /**
     * A value of 0 means no advisor is chosen. While it is 0, needSend returns false.
     */
    private var serviceAdvisorId: Long = 0L

    /**
     * The delay suspends before the fetch. As a result the use case is never called inside the
     * constructor, before the members declared below init exist.
     */
    private suspend fun loadRepairOrderWithDelay() {
        delay(100)
        getRepairOrderUseCase.run(
            repairOrderId, GetRepairOrderConfigurator(this@RepairOrderDetailViewModel)
        )
    }

    /**
     * Looks up the advisor's display name by id and returns an empty string for an unknown id. For
     * example, id 0 with no matching entry gives "".
     */
    private fun getServiceAdvisorName(serviceAdvisorId: Long) =
        serviceAdvisorList.find { it.first == serviceAdvisorId }?.second ?: ""

    /**
     * An empty list sends no event, so a preview request with no videos does nothing.
     */
    private suspend fun navigateToVideoPreview(videoPathInfoList: List<VideoPathInfo>) {
        if (videoPathInfoList.isEmpty()) {
            return
        }

        _repairOrderDetailEvent.send(
            RepairOrderDetailEvent.NavigateToVideoPreviewEvent(
                videoPathInfoList
            )
        )
    }

    // Sending needs a selected advisor, no pending intro/outro upload, an open order and no MPI line still loading
    fun needSend(
        mpiLineList: List<MpiLineViewEntity?>?,
        isIntroVideoUploading: Boolean,
        isOutroVideoUploading: Boolean
    ): Boolean {
        // Each check can veto on its own. For example, with an advisor chosen, no uploads running
        // and the order open, a single MPI item whose isLoading is true still gives false. A null
        // list counts as empty and does not block.
        return serviceAdvisorId != 0L &&
                !isIntroVideoUploading &&
                !isOutroVideoUploading &&
                repairOrder?.state != RepairOrderState.COMPLETED &&
                (mpiLineList ?: emptyList())
                    .filterIsInstance<MpiLineViewEntity.Item>()
                    .none { it.isLoading }
    }

    /**
     * Timber.d logs the event before the coroutine is launched, so a log line does not mean the
     * action has finished.
     */
    fun onEvent(event: RepairOrderDetailAction) {
        Timber.d("onEvent() called with: event = [$event]")

        viewModelScope.launch {
            when (event) {
                RepairOrderDetailAction.GetRepairOrderDetailsAction -> {
                    // The result does not come back here. It goes to the configurator, which holds
                    // this view model.
                    loadRepairOrderWithDelay()
                }

                is RepairOrderDetailAction.SendIntroOutroVideoAction -> {
                    sendRepairOrderVideoUseCase.execute(
                        event.sendVideoInfo, SendRepairOrderVideoConfigurator(this@RepairOrderDetailViewModel)
                    )
                }

                RepairOrderDetailAction.SendAction -> {
                    // The advisor id is read when the action runs, not when Send was pressed. Any
                    // URL that the loaded order lacks is sent as an empty string.
                    val updateVideoUrlsParams = UpdateVideoUrlsParams(
                        repairOrderId = repairOrderId,
                        serviceAdvisorId = serviceAdvisorId,
                        repairOrderIntroVideoUrl = repairOrder?.introVideoUrl ?: "",
                        repairOrderIntroThumbUrl = repairOrder?.introThumbUrl ?: "",
                        repairOrderOutroVideoUrl = repairOrder?.outroVideoUrl ?: "",
                        repairOrderOutroThumbUrl = repairOrder?.outroThumbUrl ?: ""
                    )
                    updateVideoUrlsUseCase.execute(
                        updateVideoUrlsParams, SendRepairOrderConfigurator(this@RepairOrderDetailViewModel)
                    )
                }

                is RepairOrderDetailAction.IntroOutroContainerClickAction -> {
                    val repairOrderVideoType = event.repairOrderVideoType
                    // This reads a snapshot of the state once, so all four checks below see the
                    // same values.
                    val repairOrderDetailState = _repairOrderDetailState.value
                    val videoUrl = when (repairOrderVideoType) {
                        RepairOrderVideoType.INTRO -> repairOrderDetailState.introVideoUrl

                        RepairOrderVideoType.OUTRO -> repairOrderDetailState.outroVideoUrl
                    }
                    val isVideoInUploadQueue = when (repairOrderVideoType) {
                        RepairOrderVideoType.INTRO -> repairOrderDetailState.isIntroVideoInUploadQueue
                        RepairOrderVideoType.OUTRO -> repairOrderDetailState.isOutroVideoInUploadQueue
                    }

                    // The checks run in a fixed order, and the first match wins. For example, if
                    // the intro is not queued, the order is not completed and introVideoUrl is
                    // null, the record screen opens with the intro prompt.
                    if (isVideoInUploadQueue) {
                        _repairOrderDetailEvent.send(
                            RepairOrderDetailEvent.NavigateToUploadQueueEvent
                        )
                    } else if (repairOrderDetailState.repairOrderState == RepairOrderState.COMPLETED) {
                        // A completed order always opens the preview, even with no URL. In that
                        // case the path is an empty string.
                        val videoPathInfo = VideoPathInfo(
                            path = videoUrl ?: "",
                            duration = 0,
                            ClipType.EXTERNAL
                        )
                        _repairOrderDetailEvent.send(
                            RepairOrderDetailEvent.NavigateToVideoPreviewEvent(
                                listOf(
                                    videoPathInfo
                                )
                            )
                        )
                    } else if ((videoUrl ?: "").isEmpty()) {
                        val message = when (repairOrderVideoType) {
                            // The customer name is filled into the prompt text shown on the record
                            // screen.
                            RepairOrderVideoType.INTRO -> resourcesProvider.getString(R.string.record_intro_text, customerName)
                            RepairOrderVideoType.OUTRO -> resourcesProvider.getString(R.string.record_outro_text, customerName)
                        }
                        _repairOrderDetailEvent.send(
                            RepairOrderDetailEvent.NavigateToRecordScreenEvent(
                                recordVideoInfo = RecordVideoInfo(
                                    videoName = message,
                                    repairOrderId = repairOrderId,
                                    repairOrderVideoType = repairOrderVideoType,
                                    type = RecordVideoInfo.Type.FROM_REPAIR_ORDER
                                )
                            )
                        )
                    } else {
                        _repairOrderDetailEvent.send(
                            RepairOrderDetailEvent.OpenIntroOutroPopupEvent(
                                repairOrderVideoType
                            )
                        )
                    }
                }

                RepairOrderDetailAction.NavigateToRepairOrderVideosPreviewAction -> {
                    // The preview order is intro first, then every MPI line's clips in list order,
                    // then the outro.
                    val videoPathInfoList = mutableListOf<VideoPathInfo>()

                    val introVideoUrl = repairOrder?.introVideoUrl ?: ""
                    // Blank intro and outro URLs are skipped, but MPI clip URLs are added without
                    // that check.
                    if (introVideoUrl.isNotBlank()) {
                        videoPathInfoList.add(
                            VideoPathInfo(
                                introVideoUrl, 0, ClipType.EXTERNAL
                            )
                        )
                    }

                    val videoUrlList = (repairOrder?.mpiLineList ?: emptyList()).flatMap {
                        it.videoClipUrlList
                    }
                    videoPathInfoList.addAll(videoUrlList.map {
                        VideoPathInfo(
                            it, 0, ClipType.EXTERNAL
                        )
                    })

                    val outroVideoUrl = repairOrder?.outroVideoUrl ?: ""
                    if (outroVideoUrl.isNotBlank()) {
                        videoPathInfoList.add(
                            VideoPathInfo(
                                outroVideoUrl, 0, ClipType.EXTERNAL
                            )
                        )
                    }

                    navigateToVideoPreview(videoPathInfoList)
                }

                RepairOrderDetailAction.OpenDuplicateRepairOrderDetailAction -> {
                    _repairOrderDetailEvent.send(
                        RepairOrderDetailEvent.OpenDuplicateRepairOrderDetailEvent
                    )
                }

                is RepairOrderDetailAction.OpenMpiLineWorkTypeSelectorAction -> {
                    // The selector's option positions follow the order of the enum entries, with
                    // NONE left out. SetMpiLineWorkTypeAction depends on that same order.
                    val workTypeList = MpiLine.WorkType.entries
                        .filter { it != MpiLine.WorkType.NONE }
                        .map {
                            resourcesProvider.getString(
                                when (it) {
                                    MpiLine.WorkType.CHECKED_AND_OKAY -> R.string.mpi_line_checked_work_type_text
                                    MpiLine.WorkType.ATTENTION_RECOMMENDED -> R.string.mpi_line_attention_recommended_work_type_text
                                    MpiLine.WorkType.ATTENTION_REQUIRED -> R.string.mpi_line_attention_required_work_type_text
                                    // The filter above means this branch is never reached. The
                                    // when needs it only because it has no else branch.
                                    MpiLine.WorkType.NONE -> R.string.mpi_line_none_work_type_text
                                }
                            )
                        }

                    _repairOrderDetailEvent.send(
                        RepairOrderDetailEvent.OpenMpiLineWorkTypeSelectorEvent(
                            event.mpiLineId, workTypeList
                        )
                    )
                }

                is RepairOrderDetailAction.SetMpiLineWorkTypeAction -> {
                    // The same filter as the selector is used, so position p maps to the (p+1)-th
                    // entry that is not NONE. A position outside that list throws inside the
                    // launched coroutine.
                    val mpiLineWorkType = MpiLine.WorkType.entries
                        .filter { it != MpiLine.WorkType.NONE }[event.position]

                    // Lookup uses the loaded order. If no line has this id, or no order is loaded,
                    // nothing is updated.
                    val mpiLine =
                        repairOrder?.mpiLineList?.find { it.id == event.mpiLineId }

                    mpiLine?.let { line ->
                        val updateMpiLineParameters = UpdateMpiLineParameters(
                            repairOrderId,
                            line,
                            line.copy(workType = mpiLineWorkType)
                        )
                        updateMpiLineParametersUseCase.execute(
                            updateMpiLineParameters,
                            MpiLineUpdateConfigurator(this@RepairOrderDetailViewModel)
                        )
                    }
                }

                is RepairOrderDetailAction.NavigateToMpiLineDetailsAction -> {
                    // An unknown id sends no event.
                    val mpiLine = repairOrder?.mpiLineList?.find { it.id == event.mpiLineId }
                    mpiLine?.let {
                        _repairOrderDetailEvent.send(
                            RepairOrderDetailEvent.NavigateToMpiLineDetailsEvent(mpiLine)
                        )
                    }
                }

                RepairOrderDetailAction.OpenServiceAdvisorSelectorAction -> {
                    _repairOrderDetailEvent.send(
                        RepairOrderDetailEvent.OpenServiceAdvisorSelectorEvent(
                            advisors = serviceAdvisorList.map { it.second }
                        )
                    )
                }

                RepairOrderDetailAction.NavigateToUploadQueueAction -> {
                    _repairOrderDetailEvent.send(
                        RepairOrderDetailEvent.NavigateToUploadQueueEvent
                    )
                }

                RepairOrderDetailAction.RemoveServiceAdvisorAction -> {
                    // Resetting the id makes needSend false. The state is also set to disabled
                    // directly here, without calling it.
                    serviceAdvisorId = 0L
                    // An empty name, not null, is stored here. onCustomerConcernEndIconClick
                    // treats both as blank, so the next icon click opens the selector again.
                    _repairOrderDetailState.update { repairOrderDetailState ->
                        repairOrderDetailState.copy(
                            isSendEnabled = false,
                            serviceAdvisorName = ""
                        )
                    }
                }

                is RepairOrderDetailAction.SelectServiceAdvisorAction -> {
                    // getOrNull ignores a position outside the list, which leaves the current
                    // advisor and state unchanged.
                    serviceAdvisorList.getOrNull(event.position)?.let {
                        // The id is set before the state update, so needSend inside the lambda
                        // already sees the new advisor.
                        serviceAdvisorId = it.first

                        _repairOrderDetailState.update { repairOrderDetailState ->
                            repairOrderDetailState.copy(
                                isSendEnabled = needSend(
                                    repairOrderDetailState.mpiLineViewEntityList,
                                    repairOrderDetailState.isIntroVideoUploading,
                                    repairOrderDetailState.isOutroVideoUploading
                                ),
                                serviceAdvisorName = it.second
                            )
                        }
                    }
                }

                is RepairOrderDetailAction.DeleteIntroOutroVideoAction -> {
                    when (event.repairOrderVideoType) {
                        RepairOrderVideoType.INTRO -> {
                            // Only the intro pair is passed, as empty strings. Every field left
                            // out uses the parameter class's default value.
                            val updateRepairOrderParams = UpdateRepairOrderParams(
                                repairOrderId = repairOrderId,
                                introThumbUrl = "",
                                introVideoUrl = "",
                            )
                            updateRepairOrderUseCase.execute(
                                updateRepairOrderParams = updateRepairOrderParams,
                                result = DeleteIntroVideoHandler(this@RepairOrderDetailViewModel)
                            )
                        }

                        RepairOrderVideoType.OUTRO -> {
                            // This mirrors the intro case, but here only the outro URL and
                            // thumbnail are passed as empty strings.
                            val updateRepairOrderParams = UpdateRepairOrderParams(
                                repairOrderId = repairOrderId,
                                outroThumbUrl = "",
                                outroVideoUrl = "",
                            )
                            updateRepairOrderUseCase.execute(
                                updateRepairOrderParams = updateRepairOrderParams,
                                result = DeleteOutroVideoHandler(this@RepairOrderDetailViewModel)
                            )
                        }
                    }
                }

                is RepairOrderDetailAction.NavigateToIntroOutroVideoPreviewAction -> {
                    // This reads the loaded order, not the state flow.
                    // IntroOutroContainerClickAction reads the state flow.
                    val videoUrl = when (event.repairOrderVideoType) {
                        RepairOrderVideoType.INTRO -> repairOrder?.introVideoUrl
                        RepairOrderVideoType.OUTRO -> repairOrder?.outroVideoUrl
                    }
                    val videoPathInfo = videoUrl?.let {
                        VideoPathInfo(it, 0, ClipType.EXTERNAL)
                    } ?: return@launch

                    navigateToVideoPreview(listOf(videoPathInfo))
                }
            }
        }
    }

    // The state, effects and calls under the names that the detail screen and the use-case handlers use.

    val state get() = _repairOrderDetailState

    /**
     * This is the same flow as introOutroPopupEvent, so collecting both at once splits the events
     * between them.
     */
    val effects get() = introOutroPopupEvent

    /**
     * This lets code outside the class send events into the same channel that the screen collects.
     */
    internal val effectChannel get() = _repairOrderDetailEvent

    /**
     * Writing this changes only the advisor id. isSendEnabled and serviceAdvisorName in the state
     * stay as they were until something else recomputes them.
     */
    internal var selectedId: Long
        get() = serviceAdvisorId
        set(value) {
            serviceAdvisorId = value
        }

    /**
     * An unknown id gives an empty string, the same as getServiceAdvisorName.
     */
    internal fun nameForId(serviceAdvisorId: Long) = getServiceAdvisorName(serviceAdvisorId)

    /**
     * The result is identical to needSend for the same arguments.
     */
    internal fun needsVideoUpload(
        mpiLineList: List<MpiLineViewEntity?>?,
        isIntroVideoUploading: Boolean,
        isOutroVideoUploading: Boolean
    ) = needSend(mpiLineList, isIntroVideoUploading, isOutroVideoUploading)

    /**
     * This alias runs the same path as onEvent, including the log line and a new coroutine.
     */
    fun onAction(event: RepairOrderDetailAction) = onEvent(event)

    fun onSendClick() = onEvent(RepairOrderDetailAction.SendAction)

    fun setShowIntroPopupMenu(repairOrderVideoType: RepairOrderVideoType) =
        onEvent(RepairOrderDetailAction.IntroOutroContainerClickAction(repairOrderVideoType))

    fun onNotificationsBannerClick() {
        // This is launched because send can suspend until the screen collects the event.
        viewModelScope.launch { _repairOrderDetailEvent.send(RepairOrderDetailEvent.OpenNotificationsEvent) }
    }

    // The advisor field is a picker that takes no typing (the layout makes it unfocusable), so there is
    // no typed text to take over when it loses focus.
    fun updateCustomerConcern(customerConcern: String?) = Unit

    // The advisor field's end icon: opens the advisor list, or clears the advisor once one is chosen.
    fun onCustomerConcernEndIconClick() = onEvent(
        if (_repairOrderDetailState.value.serviceAdvisorName.isNullOrBlank()) RepairOrderDetailAction.OpenServiceAdvisorSelectorAction
        else RepairOrderDetailAction.RemoveServiceAdvisorAction
    )

    // Saves the repair order's intro and outro as they stand (PUT repair_orders/{id}) without sending it.
    fun onSaveClick() {
        // The params are built before launch, so they hold the order's URLs as they were at the
        // moment of the click.
        val params = UpdateRepairOrderParams(
            repairOrderId = repairOrderId,
            introVideoUrl = repairOrder?.introVideoUrl ?: "",
            introThumbUrl = repairOrder?.introThumbUrl ?: "",
            outroVideoUrl = repairOrder?.outroVideoUrl ?: "",
            outroThumbUrl = repairOrder?.outroThumbUrl ?: "",
        )
        viewModelScope.launch {
            // Only an error handler is set in this block. A successful save sends no event from
            // here.
            updateRepairOrderUseCase.execute(params) {
                // A null error message becomes an empty string in the event.
                onError { error, _, _ -> _repairOrderDetailEvent.send(RepairOrderDetailEvent.ShowErrorEvent(error.message.orEmpty())) }
            }
        }
    }

    // Only a video recorded for this repair order (intro or outro) is sent.
    fun onReceiveRecordResult(recordResult: RecordResult) {
        // Any other kind of video info is ignored without an event.
        val videoInfo = recordResult.videoInfo
        if (videoInfo is SendVideoInfo.FromRepairOrder) {
            onEvent(RepairOrderDetailAction.SendIntroOutroVideoAction(videoInfo))
        }
    }

    fun onVideoMenuItemClick(itemId: Int, repairOrderVideoType: RepairOrderVideoType) {
        // Any other menu id does nothing.
        when (itemId) {
            R.id.menuPreview -> onEvent(RepairOrderDetailAction.NavigateToIntroOutroVideoPreviewAction(repairOrderVideoType))
            R.id.menuDelete -> onEvent(RepairOrderDetailAction.DeleteIntroOutroVideoAction(repairOrderVideoType))
        }
    }

    fun onServiceAdvisorSelected(result: OptionListResult) {
        // Results other than Success are ignored. A Success position that is out of range is
        // dropped by getOrNull.
        if (result is OptionListResult.Success) onEvent(RepairOrderDetailAction.SelectServiceAdvisorAction(result.position))
    }

    fun onWorkTypeSelected(mpiLineId: Long, result: OptionListResult) {
        // Results other than Success are ignored. A Success position is used directly as an index
        // into the work-type list.
        if (result is OptionListResult.Success) onEvent(RepairOrderDetailAction.SetMpiLineWorkTypeAction(mpiLineId, result.position))
    }
}
