package com.raldator.androidapp.presentation.record

import app.presentation.record.CreateThumbUseCaseInit
import app.presentation.record.RecordCountdownTimer
import app.presentation.record.RecordState
import app.support.RecordingCleaner as RecordingStorageHolder
import logging.Logger
import app.recording.RecordingStorage as FileManager
import app.usecase.CreateThumbnailParams
import app.usecase.CreateThumbnailUseCase
import app.usecase.FileManagerHolder
import app.usecase.MediaConverterHolder
import app.usecase.PreferencesHolder
import app.resources.ResourceProvider
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.domain.entity.preferences.RecordingMode
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserResult
import com.raldator.androidapp.presentation.record.camera.VideoCamera
import com.raldator.androidapp.presentation.record.camera.CameraSwitch
import com.raldator.androidapp.presentation.widgets.IndicatorProgressBar
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * Built by Hilt through RecordViewModelFactory, with recordVideoInfo supplied at creation while
 * the other dependencies are injected; recordVideoInfo only matters in buildSendVideoInfo, where
 * its type picks the SendVideoInfo variant.
 */
@HiltViewModel(assistedFactory = RecordViewModel.RecordViewModelFactory::class)
class RecordViewModel @AssistedInject constructor(
    @Assisted val recordVideoInfo: RecordVideoInfo,
    private val mediaConverterHolder: MediaConverterHolder,
    private val createThumbnailUseCase: CreateThumbnailUseCase,
    preferencesHolder: PreferencesHolder,
    internal val fileManager: FileManager,
    internal val resourcesProvider: ResourceProvider,
    fileManagerHolder: FileManagerHolder,
    storageHolder: RecordingStorageHolder
) : ViewModel() {

    /**
     * The preferences flow itself; init copies each emission into the state, so handlers read
     * recordingMode, videoQuality and recordingOrientation from
     * viewStateFlow.value.recordingPreferences.
     */
    private val recordingPreferences = preferencesHolder.preferencesManager.recordingPreferences
    /**
     * Initial state has nothing recorded, the front camera and the full budget left, so
     * recordingTime shows 180000 ms formatted as seconds, e.g. "180.00" with the default locale's
     * decimal separator.
     */
    internal val viewState = MutableStateFlow(
        RecordState(
            isRecording = false, isFlashActive = false, cameraFace = VideoCamera.CameraFace.FRONT,
            isLoading = false, isWideAngleActive = false, isWideAngleAvailable = false,
            progress = 0.0F, recordingTime = MAX_RECORD_DURATION.formatDuration(),
            recordingPreferences = recordingPreferences.value, countDownValue = MAX_RECORD_DURATION,
            indicators = listOf()
        )
    )
    val viewStateFlow = viewState.asStateFlow()
    /**
     * A Channel created without arguments is a rendezvous channel, so each send suspends its
     * coroutine until a collector takes the effect. Through receiveAsFlow each effect reaches only
     * one collector, so collecting events and sideEffect at the same time would split the effects
     * between them.
     */
    internal val eventChannel = Channel<RecordEffect>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Casts storageHolder.value to the RecordingStorage type, so a value of another type throws
     * ClassCastException when the view model is built. The directory is the thumbnail target and
     * the outputDirectory of every SendVideoInfo.
     */
    internal val outputDirectory: File = (storageHolder.value as FileManager).storageDirectory
    /**
     * Clips in recording order; undoLastVideo removes the last entry. App clips carry duration 0
     * until buildSendVideoInfo measures them, while remote clips keep the duration the browser
     * reported.
     */
    private val recordedClips = mutableListOf<VideoPathInfo>()

    /**
     * The coroutine launched by startRecording; if a stop request finds it still active, the start
     * is cancelled and the press-and-hold warning is shown.
     */
    private var recordingJob: Job? = null
    /**
     * Created in recordingStarted and cancelled in recordingStopped and cancelRecording, so the
     * countdown runs only while a clip is being recorded.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * A null path makes a StopRecording action a no-op, and a null or blank path makes
     * RecordingStopped a no-op.
     */
    internal var currentVideoPath: String? = null
    /**
     * The input that started the current clip. NOTHING means no clip is in progress and is
     * required before startRecording accepts a start; stop requests are matched against it, and
     * recordingStopped and cancelRecording reset it.
     */
    internal var recordingTrigger: RecordingTrigger = RecordingTrigger.NOTHING
    /**
     * Computed once at construction from getTotalSize(); setAudioEnabled uses it to choose between
     * initialising the camera and showing the not-enough-space dialog.
     */
    private val isLongDurationAllowed: Boolean = fileManagerHolder.fileManager.getTotalSize() > 200

    init {
        viewModelScope.launch {
            // collectLatest keeps the state's recordingPreferences in step with every emission
            // until viewModelScope is cleared.
            recordingPreferences.collectLatest { preferences ->
                viewState.update { it.copy(recordingPreferences = preferences) }
            }
        }
    }

    /**
     * Entry point for every action. Each call launches its own coroutine, so a handler suspended
     * on a channel send does not hold up later actions, and each check reads viewStateFlow.value
     * at the moment its handler runs.
     */
    fun onEvent(event: RecordAction) {
        Logger.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is RecordAction.StartRecording -> startRecording(event.recordingTrigger)
                is RecordAction.StopRecording -> onRecordingTriggered(event.recordingTrigger, currentVideoPath)

                RecordAction.RecordingStarted -> recordingStarted()
                RecordAction.RecordingStopped -> recordingStopped()
                RecordAction.CancelRecording -> cancelRecording()

                is RecordAction.AddRemoteVideo -> addRemoteVideo(event.url, event.duration, event.clipType)
                RecordAction.UndoLastVideo -> undoLastVideo()

                RecordAction.CreateVideo -> createThumb()
                is RecordAction.NavigateToVideoBrowser -> navigateToVideoBrowser(event.fromDevice)
                // Delegates straight to fileManager.clearAll() and leaves recordedClips and the
                // state as they are.
                RecordAction.RemoveAllVideos -> fileManager.clearAll()
                // Filter changes are dropped while recording; the screen changes the filter only
                // when the effect arrives.
                RecordAction.ChangeToPrevFilter -> {
                    if (!viewStateFlow.value.isRecording) {
                        eventChannel.send(RecordEffect.ChangeToPrevFilter)
                    }
                }

                RecordAction.ChangeToNextFilter -> {
                    if (!viewStateFlow.value.isRecording) {
                        eventChannel.send(RecordEffect.ChangeToNextFilter)
                    }
                }

                RecordAction.NavigateBack -> {
                    // With progress above 0 the confirmation effect is sent instead of leaving
                    // directly; toSideEffect maps both effects to the same NavigateBack side
                    // effect.
                    if (viewStateFlow.value.progress > 0F) {
                        eventChannel.send(RecordEffect.OpenNavigateBackConfirmationDialog)
                    } else {
                        eventChannel.send(RecordEffect.NavigateBack)
                    }
                }

                is RecordAction.Setup -> setAudioEnabled(event.isWideAngleAvailable)
                RecordAction.NavigateToSettings -> eventChannel.send(RecordEffect.NavigateToSettings)
                RecordAction.SwitchCamera -> switchCamera()
                RecordAction.SwitchFlashMode -> toggleFlash()
                // Ignored while recording. Toggles between BACK and BACK_WIDE_ANGLE, so from FRONT
                // with the wide lens inactive it goes to BACK_WIDE_ANGLE. The state changes before
                // the effect is sent because toSideEffect reads the new face from the state.
                RecordAction.SwitchWideAngleCamera -> {
                    if (!viewStateFlow.value.isRecording) {
                        if (viewStateFlow.value.isWideAngleActive) {
                            viewState.update {
                                it.copy(
                                    cameraFace = VideoCamera.CameraFace.BACK,
                                    isWideAngleActive = false
                                )
                            }
                        } else {
                            viewState.update {
                                it.copy(
                                    cameraFace = VideoCamera.CameraFace.BACK_WIDE_ANGLE,
                                    isWideAngleActive = true
                                )
                            }
                        }
                        eventChannel.send(RecordEffect.SwitchWideAngleCamera)
                    }
                }
            }

        }
    }

    /**
     * Handles Setup once the camera reports ready: the camera is initialised only when
     * isLongDurationAllowed is true, otherwise the no-space dialog is shown, and the wide-angle
     * availability is stored in either case.
     */
    private suspend fun setAudioEnabled(isWideAngleAvailable: Boolean) {
        if (isLongDurationAllowed) {
            eventChannel.send(RecordEffect.InitializeCamera)
        } else {
            eventChannel.send(RecordEffect.OpenNotEnoughSpaceDialog)
        }
        viewState.update {
            it.copy(isWideAngleAvailable = isWideAngleAvailable)
        }
    }

    private suspend fun startRecording(trigger: RecordingTrigger) {
        Logger.d("startRecording() called with: recordingTrigger = [$trigger]")
        // A start is accepted only when no clip is recording and no trigger is held, so a second
        // press during a clip is dropped.
        if (!viewStateFlow.value.isRecording && recordingTrigger == RecordingTrigger.NOTHING) {
            // The budget and mode checks run inside recordingJob, so onRecordingTriggered can tell
            // whether this start is still in progress.
            recordingJob = viewModelScope.launch {
                // App clips are stored with duration 0 (see recordingStopped), so the remaining
                // countdown, which covers app and remote clips, is checked instead.
                if (viewStateFlow.value.countDownValue > 0) {
                    // HANDS_FREE ignores the incoming trigger and records as PREVIEW; SELF_EDIT
                    // keeps the trigger that started the clip, and only that trigger can stop it.
                    when (viewStateFlow.value.recordingPreferences.recordingMode) {
                        RecordingMode.HANDS_FREE -> {
                            startRecordingContinuation(RecordingTrigger.PREVIEW)
                            // The trigger is stored only after startRecordingContinuation returns,
                            // so a stop that arrives while the start is still running finds
                            // recordingJob active.
                            recordingTrigger = RecordingTrigger.PREVIEW
                        }

                        RecordingMode.SELF_EDIT -> {
                            startRecordingContinuation(trigger)
                            recordingTrigger = trigger
                        }
                    }
                    // The job cancels itself once the start has been handed over, so any later
                    // isActive check sees it as finished.
                    recordingJob?.cancel()
                } else {
                    // With no time left, e.g. countDownValue 0 after clips used all 180000 ms, no
                    // recording starts and the max-duration toast is shown.
                    eventChannel.send(RecordEffect.OnProgressFilled)
                }
            }
        }
    }

    /**
     * Handles a stop request; the parameter shadows the currentVideoPath property. A request that
     * arrives while the start job is still running cancels that start and warns the user, then the
     * mode rules decide whether the stop applies.
     */
    private suspend fun onRecordingTriggered(trigger: RecordingTrigger, currentVideoPath: String?) {
        if (currentVideoPath == null) return
        if (recordingJob?.isActive == true) {
            eventChannel.send(RecordEffect.ShowError(resourcesProvider.getString(R.string.msg_press_and_hold_warning)))
            recordingJob?.cancel()
        }
        when (viewStateFlow.value.recordingPreferences.recordingMode) {
            RecordingMode.SELF_EDIT -> {
                // SELF_EDIT: only the trigger that started the clip can stop it.
                if (recordingTrigger != trigger) return
            }

            RecordingMode.HANDS_FREE -> {
                // HANDS_FREE: only a PREVIEW stop that does not match the held trigger is dropped;
                // any other trigger continues even if it differs from PREVIEW.
                if (recordingTrigger != trigger && trigger == RecordingTrigger.PREVIEW) return
            }
        }
        // The stop itself is left to the camera through the StopRecording effect; the clip list
        // and state change later, in recordingStopped.
        if (viewStateFlow.value.isRecording) {
            eventChannel.send(RecordEffect.StopRecording)
        }
    }

    private fun recordingStarted() {
        Logger.d("recordingStarted() called")
        Logger.d("resumeCountDown() called")
        // Starts from the remaining countDownValue rather than the full duration, so after a 45000
        // ms clip the timer covers only the 135000 ms left.
        countDownTimer = RecordCountdownTimer(this, viewStateFlow.value.countDownValue).start()
    }

    /**
     * Runs after the camera finishes a clip. The two guards make it a no-op without a path, or
     * when the state already says not recording, for example after cancelRecording.
     */
    private suspend fun recordingStopped() {
        Logger.d("recordingStopped() called")
        if (currentVideoPath.isNullOrBlank()) return
        if (!viewStateFlow.value.isRecording) return
        recordingTrigger = RecordingTrigger.NOTHING
        viewState.update { currentState ->
            currentState.copy(isRecording = false)
        }
        // The app clip is stored with duration 0; buildSendVideoInfo measures its real length
        // later.
        recordedClips.add(VideoPathInfo(path = currentVideoPath!!, duration = 0L, type = ClipType.APP))
        Logger.d("pauseCountDown() called")
        countDownTimer?.cancel()
        // The end of this clip is marked with an indicator at the current progress, except at
        // exactly 100. undoLastVideo and cancelRecording read the last indicator as the point to
        // go back to.
        if (viewStateFlow.value.progress != 100f) {
            viewState.update { currentState ->
                currentState.copy(
                    indicators = viewStateFlow.value.indicators.toMutableList().apply {
                        add(IndicatorProgressBar.Indicator(remote = false, position = viewStateFlow.value.progress))
                    }
                )
            }
        }
        // When the camera left no file, undoLastVideo rolls back the clip and its indicator before
        // the error is shown.
        if (!File(currentVideoPath ?: "").exists()) {
            undoLastVideo()
            eventChannel.send(RecordEffect.ShowError(resourcesProvider.getString(R.string.error_video_not_created)))
        }
    }

    private suspend fun createThumb() {
        Logger.d("createThumb() called")
        // With no clips nothing is sent and only a log line is written; otherwise only the first
        // clip is used for the thumbnail, which is written into outputDirectory.
        if (recordedClips.isEmpty()) {
            Logger.d("createThumbAndPreviewFolder: there is no videos to process")
        } else {
            val params = CreateThumbnailParams(
                videoPath = recordedClips.first().path,
                targetDirPath = outputDirectory.absolutePath,
                videoQuality = viewStateFlow.value.recordingPreferences.videoQuality,
                useAudio = viewStateFlow.value.recordingPreferences.recordingOrientation == RecordingOrientation.LANDSCAPE,
                0L
            )
            createThumbnailUseCase.runInContext(params, CreateThumbUseCaseInit(this))
        }
    }

    /**
     * Adds a clip picked in the browser and charges its duration to the budget. Example: with
     * 180000 ms left and a 45000 ms clip, timeLeft is 135000 and progress is 100 - 135000 * 100 /
     * 180000 = 25, so a remote indicator is placed at 25.
     */
    private fun addRemoteVideo(path: String, duration: Long, type: ClipType) {
        recordedClips.add(VideoPathInfo(path = path, duration = duration, type = type))
        val timeLeft = viewStateFlow.value.countDownValue - duration
        val progress = 100f - timeLeft.toFloat() * 100 / MAX_RECORD_DURATION
        // At exactly 100 no indicator is added, the same rule recordingStopped follows.
        if (progress == 100f) {
            viewState.update { currentState ->
                currentState.copy(
                    progress = progress,
                    recordingTime = timeLeft.formatDuration(),
                    countDownValue = timeLeft
                )
            }
        } else {
            viewState.update { currentState ->
                currentState.copy(
                    progress = progress,
                    recordingTime = timeLeft.formatDuration(),
                    countDownValue = timeLeft,
                    indicators = currentState.indicators.toMutableList().apply {
                        add(IndicatorProgressBar.Indicator(position = progress, remote = true))
                    }
                )
            }
        }
    }

    /**
     * Removes the last clip and rewinds progress and remaining time to the previous clip boundary.
     * Only APP clip files are deleted; the files of remote clips stay on disk.
     */
    fun undoLastVideo() {
        if (recordedClips.isNotEmpty()) {
            if (recordedClips.last().type == ClipType.APP) File(recordedClips.last().path).delete()
            recordedClips.removeAt(recordedClips.lastIndex)
            // Full reset when no boundary would be left: either there are no indicators, or there
            // is a single indicator that belongs to the clip being removed (progress below 100).
            if (viewStateFlow.value.indicators.isEmpty() || (viewStateFlow.value.indicators.size == 1 && viewStateFlow.value.progress != 100f)) {
                viewState.update { currentState ->
                    currentState.copy(
                        progress = 0f,
                        recordingTime = MAX_RECORD_DURATION.formatDuration(),
                        countDownValue = MAX_RECORD_DURATION,
                        indicators = listOf()
                    )
                }
            } else {
                // At progress 100 the removed clip added no indicator, so the last indicator
                // already marks where that clip began and is kept.
                if (viewStateFlow.value.progress != 100f) {
                    viewState.update { currentState ->
                        currentState.copy(
                            indicators = currentState.indicators - currentState.indicators.last()
                        )
                    }
                }
                // Converts the boundary percentage back to time: position 25 gives 25000, and
                // 25000 * 180000 / 100000 = 45000 ms used, so countDownValue becomes 135000.
                // toLong truncates the position to whole thousandths of a percent.
                val indicatorPos = viewStateFlow.value.indicators.last().position
                val millisFromLastPos = (indicatorPos * 1000).toLong()
                val countDownValue = MAX_RECORD_DURATION - millisFromLastPos * MAX_RECORD_DURATION / 100000L
                viewState.update { currentState ->
                    currentState.copy(
                        progress = indicatorPos,
                        recordingTime = countDownValue.formatDuration(),
                        countDownValue = countDownValue
                    )
                }
            }
        } else {
            // With no clips, progress, countdown and indicators are reset.
            viewState.update { currentState ->
                currentState.copy(progress = 0f, countDownValue = MAX_RECORD_DURATION, indicators = listOf())
            }
        }
    }

    /**
     * The browser receives the remaining countDownValue together with the source flag.
     */
    private suspend fun navigateToVideoBrowser(fromDevice: Boolean) {
        eventChannel.send(
            RecordEffect.NavigateToVideoBrowser(
                fromDevice = fromDevice,
                countDownValue = viewStateFlow.value.countDownValue
            )
        )
    }

    /**
     * Handles a failed recording. Unlike recordingStopped, it stores no clip and adds no
     * indicator; progress and time return to the last indicator, which is where the failed clip
     * began, or to the full budget if there is none. The trigger is reset even when nothing is
     * recording.
     */
    private fun cancelRecording() {
        Logger.d("cancelRecording() called")
        recordingTrigger = RecordingTrigger.NOTHING
        if (viewStateFlow.value.isRecording) {
            Logger.d("pauseCountDown() called")
            countDownTimer?.cancel()
            if (viewStateFlow.value.indicators.isEmpty()) {
                viewState.update { currentState ->
                    currentState.copy(
                        isRecording = false,
                        progress = 0f,
                        recordingTime = MAX_RECORD_DURATION.formatDuration(),
                        countDownValue = MAX_RECORD_DURATION,
                        indicators = listOf()
                    )
                }
            } else {
                val indicatorPosition = viewStateFlow.value.indicators.last().position
                // Same percentage-to-milliseconds conversion as undoLastVideo: position 50 gives
                // 50000 * 180000 / 100000 = 90000 ms used, leaving 90000.
                val countDownValue = MAX_RECORD_DURATION - (indicatorPosition * 1000).toLong() * MAX_RECORD_DURATION / 100000
                viewState.update { currentState ->
                    currentState.copy(
                        isRecording = false,
                        progress = indicatorPosition,
                        recordingTime = countDownValue.formatDuration(),
                        countDownValue = countDownValue
                    )
                }
            }
        }
    }

    /**
     * Builds the hand-off for the next screen from every clip in recording order, using the
     * preferences held in the state at call time.
     */
    suspend fun buildSendVideoInfo(recordVideoInfo: RecordVideoInfo, thumbPath: String): SendVideoInfo {
        val videos = recordedClips.map {
            // App clips were stored with duration 0, so each one is measured from its file here,
            // one getDuration call per clip; remote clips keep their stored duration.
            if (it.type == ClipType.APP) {
                val duration = mediaConverterHolder.mediaConverterTools.getDuration(it.path)
                VideoPathInfo(path = it.path, duration = duration, type = it.type)
            } else {
                VideoPathInfo(path = it.path, duration = it.duration, type = it.type)
            }
        }
        val outputDirectory = this.outputDirectory.absolutePath
        val videoQuality = viewStateFlow.value.recordingPreferences.videoQuality
        val recordingOrientation = viewStateFlow.value.recordingPreferences.recordingOrientation

        // The variant follows recordVideoInfo.type. Every variant shares videos, outputDirectory,
        // thumbnail, quality and orientation, and each copies from recordVideoInfo only the fields
        // it lists.
        return when (recordVideoInfo.type) {
            RecordVideoInfo.Type.NEW_VIDEO -> SendVideoInfo.NewVideo(
                outputDirectory = outputDirectory,
                videos = videos,
                thumbnailPath = thumbPath,
                videoQuality = videoQuality,
                recordingOrientation = recordingOrientation
            )

            RecordVideoInfo.Type.TO_CLIENT -> SendVideoInfo.ToClient(
                videos = videos,
                outputDirectory = outputDirectory,
                thumbnailPath = thumbPath,
                videoQuality = videoQuality,
                recordingOrientation = recordingOrientation,
                customerId = recordVideoInfo.customerId,
                firstName = recordVideoInfo.customerName,
                lastName = recordVideoInfo.customerEmail,
                cellNumber = recordVideoInfo.customerPhone
            )

            RecordVideoInfo.Type.TO_MPI_LINE -> SendVideoInfo.FromMpiLine(
                videoName = recordVideoInfo.videoName,
                videos = videos,
                outputDirectory = outputDirectory,
                thumbnailPath = thumbPath,
                videoQuality = videoQuality,
                recordingOrientation = recordingOrientation,
                repairOrderId = recordVideoInfo.repairOrderId
            )

            RecordVideoInfo.Type.FROM_REQUEST -> SendVideoInfo.FromRequestVideo(
                videoName = recordVideoInfo.videoName,
                messageType = recordVideoInfo.messageType,
                videos = videos,
                outputDirectory = outputDirectory,
                thumbnailPath = thumbPath,
                videoQuality = videoQuality,
                recordingOrientation = recordingOrientation,
                customerId = recordVideoInfo.customerId,
                firstName = recordVideoInfo.customerName,
                lastName = recordVideoInfo.customerEmail,
                cellNumber = recordVideoInfo.customerPhone,
                vehicleId = recordVideoInfo.vehicleId,
                vehicleStockNumber = recordVideoInfo.vehicleStockNumber,
                vehicleTitle = recordVideoInfo.vehicleName
            )

            RecordVideoInfo.Type.FROM_REPAIR_ORDER -> SendVideoInfo.FromRepairOrder(
                videoName = recordVideoInfo.videoName,
                videos = videos,
                outputDirectory = outputDirectory,
                thumbnailPath = thumbPath,
                videoQuality = videoQuality,
                recordingOrientation = recordingOrientation,
                repairOrderId = recordVideoInfo.repairOrderId,
                videoType = recordVideoInfo.repairOrderVideoType
            )
        }
    }

    /**
     * Ignored while recording. FRONT goes to BACK and both back faces go to FRONT, so leaving the
     * wide-angle lens this way lands on the front camera.
     */
    private suspend fun switchCamera() {
        if (viewStateFlow.value.isRecording) return
        val newCameraFace = when (viewStateFlow.value.cameraFace) {
            VideoCamera.CameraFace.FRONT -> VideoCamera.CameraFace.BACK
            VideoCamera.CameraFace.BACK -> VideoCamera.CameraFace.FRONT
            VideoCamera.CameraFace.BACK_WIDE_ANGLE -> VideoCamera.CameraFace.FRONT
        }
        // Flash is turned off before the switch and marked inactive in the same update that clears
        // the wide-angle flag. The state changes before SwitchCamera is sent because toSideEffect
        // reads the new face from it.
        eventChannel.send(RecordEffect.SetFlashMode(VideoCamera.FlashMode.OFF))
        viewState.update { currentState ->
            currentState.copy(
                cameraFace = newCameraFace,
                isFlashActive = false,
                isWideAngleActive = false
            )
        }
        eventChannel.send(RecordEffect.SwitchCamera)
    }

    private suspend fun toggleFlash() {
        if (viewStateFlow.value.isRecording) return
        // Ignored while recording; the effect carries the opposite of the current flag, and the
        // flag is flipped after the send returns.
        val flashMode =
            if (viewStateFlow.value.isFlashActive) VideoCamera.FlashMode.OFF else VideoCamera.FlashMode.ON
        eventChannel.send(RecordEffect.SetFlashMode(flashMode))
        viewState.update { currentState ->
            currentState.copy(
                isFlashActive = !currentState.isFlashActive
            )
        }
    }

    /** The state under the name the record screen and startRecordingContinuation read. */
    val uiState get() = viewStateFlow

    /** The state under the name RecordCountdownTimer writes. */
    internal val mutableViewState get() = viewState

    /** The effects as the record screen's side effects. */
    val sideEffect = events.mapNotNull { effect -> toSideEffect(effect) }

    /** The record screen's events as the actions above. */
    fun onUiEvent(event: RecordUiEvent) = onEvent(
        when (event) {
            is RecordUiEvent.CameraReady -> RecordAction.Setup(event.isWideAngleAvailable)
            is RecordUiEvent.StartRecording -> RecordAction.StartRecording(event.trigger)
            is RecordUiEvent.StopRecording -> RecordAction.StopRecording(event.trigger)
            // Lifecycle reports from the screen map onto the existing actions: a started report
            // starts the timer, a stopped report stores the clip, and a failure cancels without
            // storing anything.
            RecordUiEvent.RecordingStarted -> RecordAction.RecordingStarted
            RecordUiEvent.RecordingStopped -> RecordAction.RecordingStopped
            RecordUiEvent.RecordingFailed -> RecordAction.CancelRecording
            // Reuses recordingTrigger as read when onUiEvent is called, so the stop passes the
            // trigger checks in onRecordingTriggered in both modes.
            RecordUiEvent.MaxDurationReached -> RecordAction.StopRecording(recordingTrigger)
            RecordUiEvent.SwitchCamera -> RecordAction.SwitchCamera
            RecordUiEvent.ToggleLens -> RecordAction.SwitchWideAngleCamera
            RecordUiEvent.ToggleFlash -> RecordAction.SwitchFlashMode
            RecordUiEvent.DeleteLastClip -> RecordAction.UndoLastVideo
            RecordUiEvent.Close -> RecordAction.NavigateBack
            RecordUiEvent.Next -> RecordAction.CreateVideo
            // The gallery button opens the browser with fromDevice set to true.
            RecordUiEvent.OpenGallery -> RecordAction.NavigateToVideoBrowser(fromDevice = true)
            RecordUiEvent.OpenSettings -> RecordAction.NavigateToSettings
        }
    )

    /** A video picked in the video browser is added as a clip. */
    fun onVideoBrowserResult(result: VideoBrowserResult) =
        onEvent(RecordAction.AddRemoteVideo(result.videoPath, result.videoDuration, result.clipType))

    /** onRecordingTriggered under the name RecordCountdownTimer calls. */
    internal suspend fun stopRecording(trigger: RecordingTrigger, videoPath: String?) =
        onRecordingTriggered(trigger, videoPath)

    /**
     * Maps each effect at the moment a collector receives it, so branches that read viewStateFlow
     * see the state after the update that came before the send.
     */
    private fun toSideEffect(effect: RecordEffect): RecordSideEffect? = when (effect) {
        RecordEffect.InitializeCamera -> RecordSideEffect.ResumeCamera
        is RecordEffect.StartRecording -> RecordSideEffect.StartRecording(effect.videoFilePath)
        RecordEffect.StopRecording -> RecordSideEffect.StopRecording
        is RecordEffect.SetFlashMode ->
            if (effect.flashMode == VideoCamera.FlashMode.ON) RecordSideEffect.EnableFlash else RecordSideEffect.DisableFlash
        // For SwitchFlashMode the direction comes from the current flag, because the effect
        // carries no mode.
        RecordEffect.SwitchFlashMode ->
            if (viewStateFlow.value.isFlashActive) RecordSideEffect.DisableFlash else RecordSideEffect.EnableFlash
        // The state already holds the new face when these are sent.
        RecordEffect.SwitchCamera ->
            RecordSideEffect.SwitchCamera(CameraSwitch(viewStateFlow.value.cameraFace, lensToggle = false))
        RecordEffect.SwitchWideAngleCamera ->
            RecordSideEffect.SwitchCamera(CameraSwitch(viewStateFlow.value.cameraFace, lensToggle = true))
        RecordEffect.ChangeToPrevFilter -> RecordSideEffect.PreviousFilter
        RecordEffect.ChangeToNextFilter -> RecordSideEffect.NextFilter
        is RecordEffect.ShowError -> RecordSideEffect.ShowToast(effect.message)
        RecordEffect.OnProgressFilled ->
            RecordSideEffect.ShowToast(resourcesProvider.getString(R.string.record_max_duration_reached))
        is RecordEffect.NavigateToSendVideo -> RecordSideEffect.NavigateToSendVideo(effect.sendVideoInfo)
        is RecordEffect.NavigateToVideoPlayer ->
            RecordSideEffect.NavigateToVideoPlayer(effect.sendVideoInfo, effect.isLandScape, effect.videoPlayerType)
        // The confirmation effect and plain NavigateBack become the same side effect.
        RecordEffect.NavigateBack, RecordEffect.OpenNavigateBackConfirmationDialog -> RecordSideEffect.NavigateBack
        RecordEffect.NavigateToSettings -> RecordSideEffect.NavigateToSettings
        is RecordEffect.NavigateToVideoBrowser ->
            RecordSideEffect.NavigateToVideoBrowser(effect.fromDevice, effect.countDownValue)
        RecordEffect.OpenNotEnoughSpaceDialog -> RecordSideEffect.ShowNoSpaceDialog
    }

    /**
     * All budget and progress arithmetic treats MAX_RECORD_DURATION as 100 percent.
     */
    companion object {
        // Total recording time available, in milliseconds
        private const val MAX_RECORD_DURATION = 180000L

        /**
         * Turns milliseconds into seconds with two decimals, e.g. 135000 gives "135.00" with the
         * default locale's separator. The public wrapper below would compile to the same JVM
         * signature, formatDuration(long), so its JvmName keeps the two apart.
         */
        private fun Long.formatDuration(): String {
            return String.format(Locale.getDefault(), "%.2f", (this / 1000f))
        }

        /** The remaining time as the counter shows it, for RecordCountdownTimer. */
        @JvmName("formatRemainingTime")
        fun formatDuration(millis: Long): String = millis.formatDuration()
    }

    /**
     * Hilt uses this assisted factory to supply recordVideoInfo, the one constructor argument that
     * is not injected.
     */
    @AssistedFactory
    interface RecordViewModelFactory {
        fun create(recordVideoInfo: RecordVideoInfo): RecordViewModel
    }

    /** The factory under the name the record screen and the fragment component use. */
    interface Factory : RecordViewModelFactory {
        /** The record screen builds its view model from its navigation arguments. */
        fun create(args: app.presentation.record.RecordFragmentArgs): RecordViewModel = create(args.recordVideoInfo)
    }

    /** The view model, its state and its actions under the names the swipe listener reads. */
    val store: RecordViewModel get() = this

    /**
     * recordState, uiState and viewStateFlow all expose the same state flow, so each of them sees
     * every update.
     */
    val recordState get() = viewStateFlow

    fun onAction(action: RecordAction) = onEvent(action)
}
