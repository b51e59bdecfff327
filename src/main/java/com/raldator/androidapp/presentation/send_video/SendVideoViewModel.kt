/*
 * Drives a form for naming, classifying and addressing a recorded video, then hands it to one of
 * three use cases for sending. The constructor seeds a SendVideoState from the SendVideoInfo. The
 * init block then runs two coroutines in parallel: one reloads the state from the franchise list,
 * and one keeps re-checking the form to set the confirm button. User input enters through onEvent
 * (or dispatch), which either changes the state and some private id fields or sends a one-shot
 * SendVideoEvent down a channel. On SendVideo, those ids and the current state are merged into the
 * parameters of the use case picked by the SendVideoInfo subtype.
 */
package com.raldator.androidapp.presentation.send_video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.model.FranchiseMinimal
import app.model.VideoLanguage
import app.recording.RecordingSessionController
import resources.DisplayUtils
import app.resources.ResourceProvider
import app.send_video.callbacks.ChangeFranchiseOrMessageHandler
import app.send_video.callbacks.SendLocalVideoUseCaseConfig
import app.send_video.callbacks.SendVideoState
import app.send_video.callbacks.SendVideoUseCaseHandler
import app.send_video.callbacks.UseCaseConfigurator
import app.usecase.ChangeFranchiseUseCase
import app.usecase.EncoderCallback
import usecase.ReminderRepositoryHolder
import app.usecase.SendVideoParams
import app.usecase.SendVideoUseCase
import app.usecase.SendVideoUseCaseParams
import app.usecase.UpdateVideoUseCase
import app.usecase.UpdateVideoUseCaseParams
import app.usecase.UploadFileUseCase
import usecase.runInContext

/**
 * Holds the form for one SendVideoInfo. Selected ids (video, customer, vehicle, service advisor,
 * repair order) live in plain fields, not in the state, and are only read back when the video is
 * sent.
 */
class SendVideoViewModel internal constructor(

    val sendVideoInfo: SendVideoInfo,
    private val fromVideoUseCase: UpdateVideoUseCase,
    private val toClientFromVideoUseCase: SendVideoUseCase,
    private val sendUseCase: UploadFileUseCase,
    private val repairOrderUseCase: ChangeFranchiseUseCase,
    val resourcesProvider: ResourceProvider,
    encoderCallback: EncoderCallback,
    reminderRepositoryHolder: ReminderRepositoryHolder
) : ViewModel() {

    /**
     * Starts with only the fields known from sendVideoInfo. The franchise load in init later
     * replaces the whole value, and the validator keeps the button fields up to date.
     */
    val formStateFlow = MutableStateFlow(
        SendVideoState(
            videoThumbPath = sendVideoInfo.thumbPath,
            videoName = sendVideoInfo.videoName,
            messageType = sendVideoInfo.messageType,
            customerName = sendVideoInfo.customerName,
            customerEmail = sendVideoInfo.customerEmail,
            customerPhoneNumber = sendVideoInfo.customerPhone,
            isEditThumbnailAvailable = !sendVideoInfo.videosDirPath.isBlank(),
        )
    )
    /**
     * Read-only view of the same flow. The validator in init collects this view and writes back
     * through formStateFlow.
     */
    val formState = formStateFlow.asStateFlow()

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send in onEvent
     * suspends that event's coroutine until a collector of effects takes the event.
     */
    val effectChannel = Channel<SendVideoEvent>()
    /**
     * receiveAsFlow hands each event to one collector only and does not replay it later.
     */
    val effects = effectChannel.receiveAsFlow()

    /**
     * encoderCallback.target must be a RecordingSessionController, or this cast throws while the
     * view model is being built. Franchise id, video types, languages, advisors and feature flags
     * are all read from this session value.
     */
    val sessionState = (encoderCallback.target as RecordingSessionController).session

    /**
     * True for every subtype except FromVideo, where an existing video is edited. For these four
     * subtypes hasChanged is always true, and the franchise picker can be enabled.
     */
    private val isNewVideo =
        sendVideoInfo is SendVideoInfo.FromRequestVideo || sendVideoInfo is SendVideoInfo.NewVideo
                || sendVideoInfo is SendVideoInfo.ToClient || sendVideoInfo is SendVideoInfo.ToClientFromVideo

    /**
     * Read only by the FromVideo update path.
     */
    private var videoId = sendVideoInfo.videoId
    private var customerId = sendVideoInfo.customerId
    var vehicleId = sendVideoInfo.vehicleId
    var vehicleStockCode = sendVideoInfo.vehicleStockCode
    private var serviceAdvisorId = sendVideoInfo.serviceAdvisorId
    /**
     * Not taken from sendVideoInfo, so it stays 0 until a repair order is chosen. ClearRepairOrder
     * also sets it back to 0.
     */
    private var repairOrderId = 0L
    private val videoPathInfoList = sendVideoInfo.videoPathInfoList

    /**
     * Starts as the session's video types. The franchise load replaces it with the franchise's
     * mandatory types followed by the session types, so a type in both lists appears twice. Dialog
     * positions index into this list.
     */
    var selectedMessageTypes = sessionState.value.videoTypes
    /**
     * Snapshot taken at construction. Both the dialog (values) and ChangeServiceAdvisor (entries)
     * read this same map, so a position means the same advisor in both.
     */
    private val serviceAdvisors = sessionState.value.serviceAdvisorMap.orEmpty()

    /**
     * Holds the franchise list once the load in init finishes. Until then it is empty, so the
     * franchise dialog gets no names, and ChangeFranchise's positional lookup has nothing to find.
     */
    private var vehicles: List<FranchiseMinimal> = emptyList()
    var availableMessageTypes: List<String> = emptyList()
    /**
     * Null until init finds the stored language or the user picks one. A null value is sent as an
     * empty language name.
     */
    private var selectedLanguage: VideoLanguage? = null

    /**
     * The two child launches run at the same time. The validator can therefore run once on the
     * initial state before the franchise load replaces it.
     */
    init {
        viewModelScope.launch {
            launch {
                // Runs again for every distinct state emitted, including the ones this block
                // writes itself.
                formState.collectLatest {
                    val orderState = formState.value

                    // For a FromVideo edit where nothing differs from sendVideoInfo, this is false
                    // and the button stays disabled. The language check compares sendVideoInfo
                    // against itself while selectedLanguage is null. vehicleId and
                    // serviceAdvisorId are not part of the state, so a change to them alone is
                    // only noticed at the next state emission.
                    val hasChanged = isNewVideo ||
                            sendVideoInfo.videoName != orderState.videoName ||
                            sendVideoInfo.messageType != orderState.messageType ||
                            sendVideoInfo.customerName != orderState.customerName ||
                            sendVideoInfo.customerEmail != orderState.customerEmail ||
                            sendVideoInfo.customerPhone != orderState.customerPhoneNumber ||
                            sendVideoInfo.videoLanguage != (selectedLanguage?.apiName ?: sendVideoInfo.videoLanguage) ||
                            sendVideoInfo.vehicleId != vehicleId ||
                            sendVideoInfo.serviceAdvisorId != serviceAdvisorId ||
                            sendVideoInfo.isShared != orderState.isVideoShared

                    // Trace with a changed, named video that has a message type: name "Ann" gives
                    // true. Name blank with only an email gives false. Name, email and phone all
                    // blank gives true, and the label then reads "send later". A mandatory vehicle
                    // is required only when a customer name is set.
                    val isButtonEnabled = if (!hasChanged) false
                    else if (orderState.videoName.isBlank()) false
                    else if (orderState.messageType.isBlank()
                        || (orderState.isVideoLanguageEnabled && orderState.videoLanguage.isBlank())
                        || (orderState.customerName.isNotBlank() && orderState.isVehicleMandatory && orderState.vehicleName.isBlank())
                    ) false
                    else orderState.customerName.isNotBlank()
                            || (orderState.customerName.isBlank() && orderState.customerEmail.isBlank()
                            && orderState.customerPhoneNumber.isBlank())

                    val isCustomerDataValid = orderState.customerName.isNotBlank()
                            || orderState.customerEmail.isNotBlank()
                            || orderState.customerPhoneNumber.isNotBlank()
                    // Reduces to "not mandatory, or a vehicle name is present". The label falls
                    // back to "send later" when no customer field is filled or a mandatory vehicle
                    // is missing.
                    val isVehicleDataValid =
                        !orderState.isVehicleMandatory || (orderState.isVehicleMandatory && orderState.vehicleName.isNotBlank())
                    val sendButtonTextRes =
                        if (isCustomerDataValid && isVehicleDataValid) R.string.button_title_send_video
                        else R.string.button_title_send_later
                    val sendButtonText = resourcesProvider.getString(sendButtonTextRes)

                    // The update emits a new state, which runs this block again. On that pass both
                    // values already match, so nothing is written and the loop stops.
                    if (it.isConfirmButtonEnabled != isButtonEnabled || it.confirmButtonText != sendButtonText) {
                        formStateFlow.update { state ->
                            state.copy(
                                isConfirmButtonEnabled = isButtonEnabled,
                                confirmButtonText = sendButtonText
                            )
                        }
                    }
                }
            }

            launch {
                val franchises = reminderRepositoryHolder.reminderRepository.getFranchises()
                vehicles = franchises

                // Looks up the session's current franchise. When there is no match, the name is
                // blank, no type is vehicle-mandatory, and availableMessageTypes is empty.
                val currentFranchise =
                    franchises.find { it.id == sessionState.value.franchiseId }

                // These are the franchise's vehicle-mandatory types. ChangeMessageType checks
                // membership here to set isVehicleMandatory.
                availableMessageTypes = currentFranchise?.vehicleMandatoryVideoTypeList ?: emptyList()
                selectedMessageTypes = availableMessageTypes + sessionState.value.videoTypes
                // Keeps the stored type only if the new list offers it. Otherwise the type becomes
                // blank, which keeps the button disabled until the user picks one.
                val messageType =
                    if (selectedMessageTypes.contains(sendVideoInfo.messageType)) sendVideoInfo.messageType else ""

                // Restores the vehicle from sendVideoInfo. This overwrites any vehicle picked
                // through ChangeVehicle before this load finished.
                if (sendVideoInfo is SendVideoInfo.FromRequestVideo) {
                    vehicleId = sendVideoInfo.vehicleId
                    vehicleStockCode = sendVideoInfo.vehicleStockCode
                }

                // Matches on apiName, but the form shows the display name. If the stored language
                // is not in the list, the field is blank and selectedLanguage becomes null.
                val selectedVideoLanguage =
                    sessionState.value.videoLanguageList.orEmpty().find { it.apiName == sendVideoInfo.videoLanguage }
                selectedLanguage = selectedVideoLanguage

                // Builds a new state instead of copying the old one. Anything the user typed
                // before the load, the email error, the repair order number, and the button fields
                // fall back to sendVideoInfo values or SendVideoState defaults. The validator then
                // recomputes the button on this emission.
                formStateFlow.update {
                    SendVideoState(
                        videoThumbPath = sendVideoInfo.thumbPath,
                        isFranchiseLocationEnabled = franchises.size > 1 && isNewVideo,
                        franchiseName = currentFranchise?.name ?: "",
                        isRepairOrderEnabled = sessionState.value.talneNoEnabled,
                        videoName = sendVideoInfo.videoName,
                        messageType = messageType,
                        isVideoLanguageEnabled = sessionState.value.videoLanguageList.orEmpty().size > 1,
                        videoLanguage = selectedVideoLanguage?.name ?: "",
                        customerName = sendVideoInfo.customerName,
                        customerEmail = sendVideoInfo.customerEmail,
                        customerPhoneNumber = sendVideoInfo.customerPhone,
                        vehicleName = sendVideoInfo.vehicleName,
                        serviceAdvisorName = sendVideoInfo.serviceAdvisorName,
                        isVideoShared = sendVideoInfo.isShared,
                        isInventoryEnabled = sessionState.value.inventoryEnabled,
                        isVehicleMandatory = currentFranchise?.vehicleMandatoryVideoTypeList?.contains(messageType) == true,
                        isServiceAdvisorEnabled = sessionState.value.serviceAdvisorMap.orEmpty().isNotEmpty(),
                        isEditThumbnailAvailable = !sendVideoInfo.videosDirPath.isBlank(),
                    )
                }
            }
        }
    }

    /**
     * Each event runs in its own viewModelScope coroutine. Because a channel send can suspend, two
     * quick events are not guaranteed to finish in the order they arrived.
     */
    fun onEvent(event: SendVideoAction) {
        Logger.debug("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                // Names keep the order of vehicles, so the position returned through
                // ChangeFranchise picks the same entry.
                SendVideoAction.OpenFranchiseListDialog ->
                    effectChannel.send(SendVideoEvent.OpenFranchiseListDialog(ArrayList(vehicles.map { it.name })))

                // The list shown here is the list that ChangeMessageType indexes by position.
                SendVideoAction.OpenMessageTypeListDialog ->
                    effectChannel.send(SendVideoEvent.OpenMessageTypeListDialog(selectedMessageTypes))

                SendVideoAction.OpenServiceAdvisorListDialog ->
                    effectChannel.send(SendVideoEvent.OpenServiceAdvisorListDialog(serviceAdvisors.values.toList()))

                // Names follow the order of videoLanguageList, which ChangeLanguage indexes with
                // the returned position.
                SendVideoAction.OpenVideoLanguageListDialog ->
                    effectChannel.send(SendVideoEvent.OpenVideoLanguageListDialog(ArrayList(sessionState.value.videoLanguageList.orEmpty().map { it.name })))

                // Passes the current stock code, which is empty after ClearVehicle.
                SendVideoAction.NavigateToVehicleBrowser ->
                    effectChannel.send(SendVideoEvent.NavigateToVehicleBrowser(vehicleStockCode))

                SendVideoAction.NavigateToCustomerBrowser ->
                    effectChannel.send(SendVideoEvent.NavigateToCustomerBrowser)

                SendVideoAction.NavigateToContactBrowser ->
                    effectChannel.send(SendVideoEvent.NavigateToContactBrowser)

                SendVideoAction.NavigateToRepairOrderBrowser ->
                    effectChannel.send(SendVideoEvent.NavigateToRepairOrderBrowser(formState.value.repairOrderNumber))

                // Shares one event type with NavigateToEditThumbnail; only the player type
                // differs. isLandscape is true only for RecordingOrientation.LANDSCAPE.
                SendVideoAction.NavigateToVideoPlayer ->
                    effectChannel.send(
                        SendVideoEvent.NavigateToVideoPlayer(
                            videoPlayerType = VideoPlayerType.JUST_PLAYER,
                            videosDirPath = sendVideoInfo.videosDirPath,
                            videoPathInfoList = sendVideoInfo.videoPathInfoList,
                            isLandscape = sendVideoInfo.videoOrientation == RecordingOrientation.LANDSCAPE
                        )
                    )

                SendVideoAction.NavigateToEditThumbnail ->
                    effectChannel.send(
                        SendVideoEvent.NavigateToVideoPlayer(
                            videoPlayerType = VideoPlayerType.SELECT_THUMBNAIL,
                            videosDirPath = sendVideoInfo.videosDirPath,
                            videoPathInfoList = sendVideoInfo.videoPathInfoList,
                            isLandscape = sendVideoInfo.videoOrientation == RecordingOrientation.LANDSCAPE
                        )
                    )

                is SendVideoAction.UpdateThumbPath -> formStateFlow.update {
                    // The three upload paths send this path as the thumbPath of their
                    // SendVideoInfo copy. ToClientFromVideo sends sendVideoInfo.thumbPath instead,
                    // and FromVideo sends no thumbnail.
                    it.copy(videoThumbPath = event.thumbPath)
                }

                is SendVideoAction.ChangeFranchise -> {
                    // Picking the franchise that is already active does nothing. Otherwise the
                    // change goes to repairOrderUseCase, and the form is not touched here.
                    val currentFranchise = vehicles[event.position]
                    if (currentFranchise.id != sessionState.value.franchiseId) {
                        repairOrderUseCase.runInContext(
                            currentFranchise.id,
                            ChangeFranchiseOrMessageHandler(0, this@SendVideoViewModel)
                        )
                    }
                }

                is SendVideoAction.ChangeMessageType -> {
                    // Example: available ["A"] and session types ["B"] give a list of ["A","B"].
                    // Position 1 selects "B" with isVehicleMandatory false.
                    val isMessageTypeMandatory = availableMessageTypes.contains(selectedMessageTypes[event.position])
                    formStateFlow.update {
                        it.copy(
                            messageType = selectedMessageTypes[event.position],
                            isVehicleMandatory = isMessageTypeMandatory
                        )
                    }
                }

                is SendVideoAction.ChangeLanguage -> {
                    // The form shows the display name; on send, selectedLanguage's apiName is
                    // used.
                    selectedLanguage = sessionState.value.videoLanguageList.orEmpty()[event.position]
                    formStateFlow.update { it.copy(videoLanguage = selectedLanguage?.name ?: "") }
                }

                is SendVideoAction.ChangeCustomer -> {
                    // customerId is carried only by SendVideoParams, the three upload paths. The
                    // FromVideo and ToClientFromVideo parameters send the customer fields without
                    // an id.
                    customerId = event.customerId
                    formStateFlow.update {
                        it.copy(
                            customerName = event.customerName,
                            customerEmail = event.customerEmail,
                            customerPhoneNumber = event.customerPhoneNumber
                        )
                    }
                }

                is SendVideoAction.ChangeVehicle -> {
                    // Only the display name goes into the state. The id is sent with the video,
                    // and the stock code seeds the next vehicle browser.
                    vehicleId = event.vehicle.vehicleId
                    vehicleStockCode = event.vehicle.stockCode
                    formStateFlow.update { it.copy(vehicleName = event.vehicle.fullName) }
                }

                is SendVideoAction.ChangeRepairOrder -> {
                    // The repair order id and advisor id are always taken. The customer fields are
                    // replaced only when the order carries a non-zero customerId. In both branches
                    // the video name becomes the repair order number, and an advisor missing from
                    // serviceAdvisors shows as blank.
                    repairOrderId = event.repairOrder.id
                    serviceAdvisorId = event.repairOrder.serviceAdvisorId
                    if (event.repairOrder.customerId != 0L) {
                        customerId = event.repairOrder.customerId
                        formStateFlow.update {
                            it.copy(
                                videoName = event.repairOrder.repairOrderNumber,
                                repairOrderNumber = event.repairOrder.repairOrderNumber,
                                customerName = event.repairOrder.customerName,
                                customerEmail = event.repairOrder.customerEmail,
                                customerPhoneNumber = event.repairOrder.customerPhone,
                                serviceAdvisorName = serviceAdvisors[event.repairOrder.serviceAdvisorId] ?: "",
                            )
                        }
                    } else {
                        formStateFlow.update {
                            it.copy(
                                videoName = event.repairOrder.repairOrderNumber,
                                repairOrderNumber = event.repairOrder.repairOrderNumber,
                                serviceAdvisorName = serviceAdvisors[event.repairOrder.serviceAdvisorId] ?: ""
                            )
                        }
                    }
                }

                is SendVideoAction.ChangeServiceAdvisor -> {
                    // Entries are read in the same map order as the values given to the dialog, so
                    // the position selects the advisor that was shown.
                    val serviceAdvisor = serviceAdvisors.entries.toList()[event.position]
                    serviceAdvisorId = serviceAdvisor.key
                    formStateFlow.update { it.copy(serviceAdvisorName = serviceAdvisor.value) }
                }

                // 0 and an empty stock code mean that no vehicle is selected.
                SendVideoAction.ClearVehicle -> {
                    vehicleId = 0
                    vehicleStockCode = ""
                    formStateFlow.update { it.copy(vehicleName = "") }
                }

                // Clears only the order id and number. The video name, customer and advisor copied
                // from the order stay as they are.
                SendVideoAction.ClearRepairOrder -> {
                    repairOrderId = 0
                    formStateFlow.update { it.copy(repairOrderNumber = "") }
                }

                // 0 means that no advisor is selected.
                SendVideoAction.ClearServiceAdvisor -> {
                    serviceAdvisorId = 0
                    formStateFlow.update { it.copy(serviceAdvisorName = "") }
                }

                // The email is checked only when it is non-blank. If it is invalid, only the error
                // is set and nothing is sent.
                SendVideoAction.SendVideo -> {
                    val currentState = formState.value

                    if (currentState.customerEmail.isNotBlank() && !DisplayUtils.isValidEmail(currentState.customerEmail)) {
                        formStateFlow.update {
                            it.copy(customerEmailError = resourcesProvider.getFormattedString(R.string.error_msg_wrong_email))
                        }
                    } else {
                        // FromVideo updates an existing video by videoId. ToClientFromVideo sends
                        // an already uploaded video by its URL. The three local subtypes upload
                        // through sendUseCase with the current thumbnail. Any other subtype
                        // ignores the action.
                        when (sendVideoInfo) {
                            is SendVideoInfo.FromVideo -> UpdateVideoUseCaseParams(
                                videoId = videoId,
                                videoName = currentState.videoName,
                                messageType = currentState.messageType,
                                videoLanguage = selectedLanguage?.apiName ?: "",
                                customerName = currentState.customerName,
                                customerEmail = currentState.customerEmail,
                                customerPhone = currentState.customerPhoneNumber,
                                vehicleId = vehicleId,
                                serviceAdvisorId = serviceAdvisorId,
                                repairOrderId = repairOrderId,
                                isShared = currentState.isVideoShared
                            ).run {
                                // Reports back to this view model through the UseCaseConfigurator
                                // built for it, with 0 as its second argument.
                                fromVideoUseCase.runInContext(this) { UseCaseConfigurator(this@SendVideoViewModel, 0)(this) }
                            }

                            is SendVideoInfo.ToClientFromVideo -> SendVideoUseCaseParams(
                                videoName = currentState.videoName,
                                videoKey = sendVideoInfo.videoUrl,
                                videoThumbUrl = sendVideoInfo.thumbPath,
                                messageType = currentState.messageType,
                                language = selectedLanguage?.apiName ?: "",
                                customerName = currentState.customerName,
                                customerEmail = currentState.customerEmail,
                                customerPhoneNumber = currentState.customerPhoneNumber,
                                vehicleId = vehicleId,
                                serviceAdvisorId = serviceAdvisorId,
                                repairOrderId = repairOrderId,
                                shared = currentState.isVideoShared
                            ).run {
                                toClientFromVideoUseCase.runInContext(
                                    this,
                                    SendVideoUseCaseHandler(0, this@SendVideoViewModel)
                                )
                            }

                            is SendVideoInfo.FromRequestVideo -> sendUseCase.runInContext(
                                SendVideoParams(
                                    videoInfo = sendVideoInfo.copy(thumbPath = currentState.videoThumbPath),
                                    videoName = currentState.videoName,
                                    franchiseId = sessionState.value.franchiseId,
                                    messageType = currentState.messageType,
                                    videoLanguage = selectedLanguage?.apiName ?: "",
                                    customerId = customerId,
                                    customerName = currentState.customerName,
                                    customerEmail = currentState.customerEmail,
                                    customerPhone = currentState.customerPhoneNumber,
                                    repairOrderId = repairOrderId,
                                    vehicleId = vehicleId,
                                    serviceAdvisorId = serviceAdvisorId,
                                    isShared = currentState.isVideoShared
                                ), SendLocalVideoUseCaseConfig(this@SendVideoViewModel)
                            )

                            is SendVideoInfo.NewVideo -> sendUseCase.runInContext(
                                SendVideoParams(
                                    videoInfo = sendVideoInfo.copy(thumbPath = currentState.videoThumbPath),
                                    videoName = currentState.videoName,
                                    franchiseId = sessionState.value.franchiseId,
                                    messageType = currentState.messageType,
                                    videoLanguage = selectedLanguage?.apiName ?: "",
                                    customerId = customerId,
                                    customerName = currentState.customerName,
                                    customerEmail = currentState.customerEmail,
                                    customerPhone = currentState.customerPhoneNumber,
                                    repairOrderId = repairOrderId,
                                    vehicleId = vehicleId,
                                    serviceAdvisorId = serviceAdvisorId,
                                    isShared = currentState.isVideoShared
                                ), SendLocalVideoUseCaseConfig(this@SendVideoViewModel)
                            )

                            is SendVideoInfo.ToClient -> sendUseCase.runInContext(
                                SendVideoParams(
                                    videoInfo = sendVideoInfo.copy(thumbPath = currentState.videoThumbPath),
                                    videoName = currentState.videoName,
                                    franchiseId = sessionState.value.franchiseId,
                                    messageType = currentState.messageType,
                                    videoLanguage = selectedLanguage?.apiName ?: "",
                                    customerId = customerId,
                                    customerName = currentState.customerName,
                                    customerEmail = currentState.customerEmail,
                                    customerPhone = currentState.customerPhoneNumber,
                                    repairOrderId = repairOrderId,
                                    vehicleId = vehicleId,
                                    serviceAdvisorId = serviceAdvisorId,
                                    isShared = currentState.isVideoShared
                                ), SendLocalVideoUseCaseConfig(this@SendVideoViewModel)
                            )

                            else -> Unit
                        }
                    }
                }

                is SendVideoAction.UpdateForm -> formStateFlow.update {
                    // Only the email is trimmed, so the SendVideo check runs on the trimmed email.
                    // The other fields are stored exactly as entered.
                    it.copy(
                        videoName = event.videoName,
                        customerName = event.customerName,
                        customerEmail = event.customerEmail.trim(),
                        customerPhoneNumber = event.customerPhoneNumber,
                        isVideoShared = event.isVideoShared
                    )
                }
            }
        }
    }

    /**
     * onEvent under the name that the screen's Java listeners call.
     */
    fun dispatch(event: SendVideoAction) = onEvent(event)

    /**
     * Each view model is tied to one SendVideoInfo given here. The other constructor arguments are
     * supplied by the implementation.
     */
    interface Factory {
        fun create(sendVideoInfo: SendVideoInfo): SendVideoViewModel
    }
}
