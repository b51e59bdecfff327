/*
 * Drives a customer message-thread screen. Screen state lives in a mutable state flow that the UI
 * reads through a read-only view, while one-off actions such as navigation, pop-ups and errors go
 * through a channel read as a flow. Every call to onEvent launches its own coroutine on
 * viewModelScope. Each handler either updates state, sends an effect, or calls a use case with a
 * trailing lambda that hands this view model to a helper object. Construction starts the message
 * load and the upload continuation, and the job fields let a new load cancel the previous one.
 */
package com.raldator.androidapp.presentation.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import com.raldator.androidapp.util.RelativeDateFormatter as DateTimeParser
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.recording.RecordingStorage as FileManager
import app.recording.RecordingSessionController as SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.Message as MessageItem
import app.model.MessageTemplate
import app.resources.ResourceProvider as ResourcesProvider
import tb.MessagesState
import timber.log.Timber
import app.usecase.EncoderCallback as AppContext
import usecase.GetCustomerUseCase
import usecase.GetMessagesUseCase
import usecase.ReportCurrentVersionUseCase
import usecase.ReportParams
import app.usecase.SendMessageParams
import app.usecase.SendMessageUseCase
import app.usecase.ChangeFranchiseUseCase as SettingsRepository
import usecase.UploadVideoParams
import usecase.UploadVideoUseCase
import app.usecase.ObserveVideoUploadUseCase as VideoRepository
import usecase.invoke
import app.send_video.callbacks.SendVideoUseCaseHandler
import app.send_video.callbacks.UseCaseConfigurator
import repairorder.ViewModelUseCaseBinder
import tb.getUserCurrentUploadContinuation

/**
 * Hilt builds this through Factory, so customerId is given at creation and the rest comes from the
 * graph. Internal members can be read by code in the same module that receives this instance, such
 * as the helpers given this@MessagesViewModel below.
 */
@HiltViewModel(assistedFactory = MessagesViewModel.Factory::class)
class MessagesViewModel @AssistedInject constructor(
    @Assisted internal val customerId: Long,
    internal val loadMessagesUseCase: GetMessagesUseCase,
    internal val getCustomerUseCase: GetCustomerUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val uploadVideoUseCase: UploadVideoUseCase,
    internal val dateTimeParser: DateTimeParser,
    private val fileManager: FileManager,
    internal val videoRepository: VideoRepository,
    internal val changeFranchiseUseCase: SettingsRepository,
    private val reportUseCase: ReportCurrentVersionUseCase,
    private val resourcesProvider: ResourcesProvider,
    appContext: AppContext
) : ViewModel() {
    /**
     * appContext.target must be a SessionManager or this cast throws ClassCastException at
     * construction. Handlers read feature flags from session.value at the moment each event runs.
     */
    internal val sessionState = (appContext.target as SessionManager).session
    internal val uiStateFlow = MutableStateFlow(MessagesState())
    val messagesState = uiStateFlow.asStateFlow()
    /**
     * The channel has the default rendezvous capacity, so each send suspends its handler coroutine
     * until a collector takes the effect. receiveAsFlow hands each effect to exactly one
     * collector.
     */
    internal val eventChannel = Channel<MessagesEffect>()
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Holding the launched jobs lets reloadMessages and getCustomerDetails cancel an earlier run
     * before starting a new one, so only the latest request of each kind keeps running.
     */
    private var getCustomerDetailsJob: Job? = null
    private var getMessagesJob: Job? = null
    internal var sessionJob: Job? = null

    /**
     * Message templates, read by the plus-menu flag, by OpenMessageTemplates, and by index in
     * SendTemplateMessage.
     */
    internal val messages = mutableListOf<MessageTemplate>()
    /**
     * Set by NavigateToPhotoCamera and read by SendPhoto, so SendPhoto attaches the path from the
     * most recent camera launch, or the initial empty value if none happened.
     */
    private var cameraPhotoPath: String = ""
    /**
     * Resolved once when the view model is built, not on each use.
     */
    internal val loadingText = resourcesProvider.getString(2132018007)
    /**
     * Indexed by RecordRequestVideo's position, so positions sent by the UI must match this list.
     */
    internal var items: List<MessageItem> = emptyList()

    /**
     * Two independent coroutines start at construction, so the message load and the upload
     * continuation run side by side with no fixed order.
     */
    init {
        viewModelScope.launch {
            reloadMessages()
        }
        viewModelScope.launch { getUserCurrentUploadContinuation(this@MessagesViewModel) }
    }

    /**
     * Cancelling before relaunching means a second call aborts a load still in flight instead of
     * running two at once.
     */
    internal fun reloadMessages() {
        getMessagesJob?.cancel()
        getMessagesJob = viewModelScope.launch {
            GetMessagesCollector(this@MessagesViewModel)()
        }
    }

    /**
     * The parameter shadows the customerId property. onEvent always passes the property.
     */
    private suspend fun getCustomerDetails(customerId: Long, retry: Boolean) {
        Timber.d("getCustomerDetails() called with: customerId = [${customerId}], retry = [$retry]")
        // On retry, details are cleared first so the UI sees null while the new load runs. A plain
        // request keeps any details already shown.
        if (retry) {
            uiStateFlow.update { it.copy(customerDetails = null) }
        }
        getCustomerDetailsJob?.cancel()
        getCustomerDetailsJob = viewModelScope.launch {
            CustomerDetailsLoader(this@MessagesViewModel, customerId)()
        }
    }

    /**
     * Events handled in their own coroutines can be suspended on a channel send at the same time.
     * Menu selections re-enter onEvent, which launches a further coroutine.
     */
    fun onEvent(event: MessagesEvent) {
        Timber.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                MessagesEvent.GetCustomerDetails -> getCustomerDetails(customerId, retry = false)
                MessagesEvent.RetryGetCustomerDetails -> getCustomerDetails(customerId, retry = true)
                MessagesEvent.SendMessage -> {
                    // Sends the current draft text. A blank draft sends nothing.
                    sendTextIfNotBlank(messageText = messagesState.value.message)
                }

                is MessagesEvent.SendImages -> {
                    // The draft text goes along with the picked image paths, and the draft is not
                    // cleared here.
                    val messageText = messagesState.value.message
                    sendMessage(
                        messageText,
                        imagesUriList = event.imagePathList,
                        isVideo = false
                    )
                }

                // Uses cameraPhotoPath stored by the last NavigateToPhotoCamera.
                MessagesEvent.SendPhoto -> {
                    val messageText = messagesState.value.message
                    sendMessage(
                        messageText,
                        imagesUriList = listOf(cameraPhotoPath),
                        isVideo = true
                    )
                }

                is MessagesEvent.UpdateNewMessage -> {
                    uiStateFlow.update { it.copy(message = event.message) }
                }

                MessagesEvent.ShowPlusPopupMenu -> {
                    // Templates are offered only when the session enables messaging and at least
                    // one template exists. The messaging flag falls back to false while customer
                    // details are null.
                    val isMessageTemplatesEnabled =
                        sessionState.value.messagingEnabled && messages.isNotEmpty()
                    eventChannel.send(
                        MessagesEffect.ShowPlusPopupMenu(
                            isMessagingEnabled = messagesState.value.customerDetails?.isMessagingEnabled ?: false,
                            isMessageTemplatesEnabled = isMessageTemplatesEnabled,
                            isSendImagesEnabled = sessionState.value.sendImagesEnabled,
                            isMessageCenterEnabled = sessionState.value.isMessageCenterEnabled
                        )
                    )
                }

                is MessagesEvent.PlusMenuItemSelected -> {
                    // Each item of the "plus" pop-up leads to the event of the same action.
                    when (event.itemId) {
                        R.id.itemMessageTemplates -> onEvent(MessagesEvent.OpenMessageTemplates)
                        R.id.itemCamera -> onEvent(MessagesEvent.NavigateToPhotoCamera)
                        R.id.itemImage -> onEvent(MessagesEvent.NavigateToImagePicker)
                        R.id.itemUrl -> onEvent(MessagesEvent.NavigateToVideoBrowser)
                        // VIN and stock items open the same vehicle browser.
                        R.id.itemVin, R.id.itemStock -> onEvent(MessagesEvent.NavigateToVehicleBrowser)
                        R.id.itemIaAssist -> onEvent(MessagesEvent.OpenAiAssistanceDialog)
                        // No info is passed, so the NavigateToRecording branch builds one from the
                        // customer details.
                        R.id.itemRecordVideo -> onEvent(MessagesEvent.NavigateToRecording())
                        R.id.itemFile -> onEvent(MessagesEvent.NavigateToFilePicker)
                        else -> Unit
                    }
                }

                is MessagesEvent.NavigateToRecording -> {
                    // Only a null recordVideoInfo leads to navigation. Missing customer fields
                    // become "".
                    if (event.recordVideoInfo == null) {
                        val recordVideoInfo = RecordVideoInfo(
                            customerId = customerId,
                            customerName = messagesState.value.customerDetails?.firstName ?: "",
                            customerEmail = messagesState.value.customerDetails?.lastName ?: "",
                            customerPhone = messagesState.value.customerDetails?.phone ?: "",
                            type = RecordVideoInfo.Type.TO_CLIENT
                        )
                        eventChannel.send(MessagesEffect.NavigateToRecording(recordVideoInfo))
                    }
                }

                MessagesEvent.OpenMessageTemplates -> {
                    eventChannel.send(
                        MessagesEffect.OpenMessageTemplates(messages)
                    )
                }

                is MessagesEvent.SendTemplateMessage -> {
                    // event.position must be a valid index into messages. The template text
                    // replaces the draft rather than being sent.
                    uiStateFlow.update { it.copy(message = messages[event.position].message) }
                }

                MessagesEvent.NavigateToImagePicker -> {
                    eventChannel.send(MessagesEffect.NavigateToImagePicker)
                }

                MessagesEvent.NavigateToPhotoCamera -> {
                    // getCurrentRecording must return non-null here. The path is stored before the
                    // effect is sent so a later SendPhoto can attach it.
                    val photoFile = fileManager.getCurrentRecording()!!
                    cameraPhotoPath = photoFile.path
                    eventChannel.send(MessagesEffect.NavigateToPhotoCamera(photoFile.uri))
                }

                MessagesEvent.NavigateToPhone -> {
                    // The dial effect is sent only for a non-blank phone. Null details count as
                    // blank.
                    if ((messagesState.value.customerDetails?.phone ?: "").isNotBlank()) {
                        eventChannel.send(
                            MessagesEffect.NavigateToPhone(messagesState.value.customerDetails?.phone ?: "")
                        )
                    }
                }

                is MessagesEvent.NavigateToVideoPlayer -> {
                    eventChannel.send(MessagesEffect.NavigateToVideoPlayer(event.videoPathInfoList))
                }

                MessagesEvent.NavigateToLiveStream -> {
                    // Nothing is sent when details or the live-stream URL are null.
                    messagesState.value.customerDetails?.liveStreamUrl?.let { liveStreamUrl ->
                        eventChannel.send(MessagesEffect.NavigateToLiveStream(liveStreamUrl))
                    }
                }

                MessagesEvent.NavigateToVehicleBrowser -> {
                    eventChannel.send(MessagesEffect.NavigateToVehicleBrowser)
                }

                is MessagesEvent.OpenVehicleLinkList -> {
                    eventChannel.send(MessagesEffect.OpenVehicleLink(event.vehicle))
                }

                is MessagesEvent.SendVehicleLink -> {
                    sendTextIfNotBlank(messageText = event.vehicleLink)
                }

                is MessagesEvent.SendVehicleAutoBio -> {
                    // The trailing lambda builds a UseCaseConfigurator with this view model and 1,
                    // then applies it to the use-case receiver.
                    reportUseCase(ReportParams(customerId, event.vehicleId)) { UseCaseConfigurator(this@MessagesViewModel, 1).invoke(this) }
                }

                MessagesEvent.RequestAReview -> {
                    // The resource string is formatted with the session's franchiseName, then goes
                    // through the same blank check as typed text.
                    sendTextIfNotBlank(
                        messageText = resourcesProvider.getString(2132018018, sessionState.value.franchiseName)
                    )
                }

                MessagesEvent.OpenAiAssistanceDialog -> {
                    eventChannel.send(MessagesEffect.OpenAiAssistanceDialog)
                }

                MessagesEvent.NavigateToVideoBrowser -> {
                    eventChannel.send(MessagesEffect.NavigateToVideoBrowser)
                }

                is MessagesEvent.SendFile -> {
                    // Uploads the chosen file for this customer. The trailing lambda applies a
                    // ViewModelUseCaseBinder built with 2 and this view model.
                    uploadVideoUseCase(UploadVideoParams(customerId, event.fileUri)) { ViewModelUseCaseBinder(2, this@MessagesViewModel).invoke(this) }
                }

                MessagesEvent.NavigateToFilePicker -> {
                    eventChannel.send(MessagesEffect.NavigateToFilePicker)
                }

                is MessagesEvent.NavigateToSendVideo -> {
                    // With no details loaded, the customer id becomes 0L and the name and phone
                    // fields become "".
                    val video = SendVideoInfo.ToClientFromVideo(
                        event.videoUrl,
                        event.videoThumbUrl,
                        messagesState.value.customerDetails?.id ?: 0L,
                        messagesState.value.customerDetails?.firstName ?: "",
                        messagesState.value.customerDetails?.lastName ?: "",
                        messagesState.value.customerDetails?.phone ?: ""
                    )
                    eventChannel.send(MessagesEffect.NavigateToSendVideo(video))
                }

                MessagesEvent.NavigateToEditCustomer -> {
                    eventChannel.send(
                        MessagesEffect.NavigateToEditCustomer(
                            customerId,
                            messagesState.value.customerDetails?.firstName ?: "",
                            messagesState.value.customerDetails?.lastName ?: "",
                            messagesState.value.customerDetails?.phone ?: ""
                        )
                    )
                }

                is MessagesEvent.NavigateToImageViewer -> {
                    eventChannel.send(MessagesEffect.NavigateToImageViewer(event.imageView, event.imageUrl))
                }

                is MessagesEvent.RecordRequestVideo -> {
                    // event.position must be a valid index into items. Items that are not
                    // VideoMessage are ignored.
                    val item = items[event.position]
                    if (item is MessageItem.VideoMessage) {
                        // Recording is only allowed once the current upload has completed
                        if (messagesState.value.uploadStatus == Upload.Status.COMPLETED && !messagesState.value.isMessagesLoading) {
                            // A video message with a null payload ends this handler without any
                            // effect.
                            val video = item.payload ?: return@launch
                            val recordVideoInfo = RecordVideoInfo(
                                video.vehicleName,
                                video.requestedVideoKind,
                                messagesState.value.customerDetails?.id ?: 0L,
                                messagesState.value.customerDetails?.firstName ?: "",
                                messagesState.value.customerDetails?.lastName ?: "",
                                messagesState.value.customerDetails?.phone ?: "",
                                video.vehicleId,
                                video.stock,
                                video.vehicleName,
                                type = RecordVideoInfo.Type.FROM_REQUEST
                            )
                            eventChannel.send(MessagesEffect.NavigateToRecording(recordVideoInfo))
                        } else {
                            // Otherwise the user gets an error effect instead of navigation.
                            eventChannel.send(
                                MessagesEffect.ShowError(resourcesProvider.getString(2132018032, *emptyArray<Any>()))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Text and image paths always go to this customer's thread, with isVideo passed as
     * withAttachment. For example, SendPhoto passes true and SendImages passes false.
     */
    private suspend fun sendMessage(messageText: String, isVideo: Boolean, imagesUriList: List<String>) {
        val params = SendMessageParams(
            threadId = customerId,
            message = messageText,
            imagePaths = imagesUriList,
            withAttachment = isVideo
        )
        // The trailing lambda applies a SendVideoUseCaseHandler built with 2 and this view model
        // to the use-case receiver.
        sendMessageUseCase(params) { SendVideoUseCaseHandler(2, this@MessagesViewModel).invoke(this) }
    }

    private suspend fun sendTextIfNotBlank(messageText: String) {
        // isBlank also catches whitespace-only text, so "  " is dropped like "".
        if (messageText.isBlank()) {
            return
        }

        sendMessage(messageText, imagesUriList = emptyList(), isVideo = false)
    }

    @AssistedFactory
    interface Factory {
        fun create(customerId: Long): MessagesViewModel
    }
}
