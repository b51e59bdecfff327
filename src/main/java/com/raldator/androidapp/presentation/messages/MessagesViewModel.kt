package com.raldator.androidapp.presentation.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import com.raldator.androidapp.util.DateTimeParser
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import data.FileManager
import data.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.MessageItem
import app.model.MessageTemplate
import resources.ResourcesProvider
import tb.MessagesState
import timber.log.Timber
import usecase.AppContext
import usecase.GetCustomerUseCase
import usecase.GetMessagesUseCase
import usecase.ReportCurrentVersionUseCase
import usecase.ReportParams
import app.usecase.SendMessageParams
import app.usecase.SendMessageUseCase
import usecase.SettingsRepository
import usecase.UploadVideoParams
import usecase.UploadVideoUseCase
import usecase.VideoRepository
import usecase.invoke

/**
 * Hilt builds this ViewModel through Factory, so customerId is supplied by the caller of create
 * rather than by the graph.
 */
@HiltViewModel(assistedFactory = MessagesViewModel.Factory::class)
class MessagesViewModel @AssistedInject constructor(
    @Assisted private val customerId: Long,
    private val loadMessagesUseCase: GetMessagesUseCase,
    private val getCustomerUseCase: GetCustomerUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val uploadVideoUseCase: UploadVideoUseCase,
    private val dateTimeParser: DateTimeParser,
    private val fileManager: FileManager,
    private val videoRepository: VideoRepository,
    private val settingsRepository: SettingsRepository,
    private val reportUseCase: ReportCurrentVersionUseCase,
    private val resourcesProvider: ResourcesProvider,
    appContext: AppContext
) : ViewModel() {
    /**
     * The cast requires the session holder to be a SessionManager; any other implementation throws
     * ClassCastException when the ViewModel is built. Session flags are read from this value each
     * time an event is handled, not cached.
     */
    private val sessionState = (appContext.sessionHolder as SessionManager).session
    private val uiStateFlow = MutableStateFlow(MessagesState())
    val messagesState = uiStateFlow.asStateFlow()
    /**
     * Default rendezvous capacity: send suspends until the collector of eventsFlow takes the
     * effect, and receiveAsFlow delivers each effect to a single collector, so one-shot effects
     * are not replayed the way state is.
     */
    private val eventChannel = Channel<MessagesEffect>()
    val eventsFlow = eventChannel.receiveAsFlow()

    private var getCustomerDetailsJob: Job? = null
    private var getMessagesJob: Job? = null
    private var getSessionJob: Job? = null

    private val messages = mutableListOf<MessageTemplate>()
    /**
     * Holds the file path from the most recent TakePhoto; SendPhoto sends whatever is stored here,
     * so it must follow TakePhoto. Stays empty until then.
     */
    private var cameraPhotoPath: String = ""
    private val loadingText = resourcesProvider.getString(2132018007)
    private var messageItems: List<MessageItem> = emptyList()

    init {
        viewModelScope.launch {
            reloadMessages()
        }
    }

    private fun reloadMessages() {
        // Cancelling the previous job first keeps at most one load running, so a reload started by
        // a send, report or upload replaces any load still in flight.
        getMessagesJob?.cancel()
        getMessagesJob = viewModelScope.launch {
            loadMessagesUseCase(customerId)
        }
    }

    private suspend fun getCustomerDetails(customerId: Long, retry: Boolean) {
        Timber.d("getCustomerDetails() called with: customerId = [${customerId}], retry = [$retry]")
        if (retry) {
            // On retry the old details are cleared first, so the UI shows the missing-details
            // state until the new load finishes; a plain request keeps the current details.
            uiStateFlow.update { it.copy(customerDetails = null) }
        }
        // Same single-job rule as reloadMessages: a new request cancels the one still running.
        getCustomerDetailsJob?.cancel()
        getCustomerDetailsJob = viewModelScope.launch {
            getCustomerUseCase(customerId)
        }
    }

    fun onEvent(event: MessagesEvent) {
        Timber.d("onEvent() called with: event = [$event]")
        // Each event runs in its own coroutine, so an event suspended on a channel send or a use
        // case does not hold back later events, and their completion order is not fixed.
        viewModelScope.launch {
            when (event) {
                MessagesEvent.GetCustomerDetails -> getCustomerDetails(customerId, retry = false)
                MessagesEvent.RetryGetCustomerDetails -> getCustomerDetails(customerId, retry = true)
                MessagesEvent.SendMessage -> {
                    // The draft is read when the event is handled and is not cleared here.
                    sendTextIfNotBlank(messageText = messagesState.value.message)
                }

                is MessagesEvent.SendImages -> {
                    val messageText = messagesState.value.message
                    sendMessage(
                        messageText,
                        imagesUriList = event.imagePathList,
                        isVideo = false
                    )
                }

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
                    // The template entry is offered only when the session allows it and at least
                    // one template is held.
                    val isMessageTemplatesEnabled =
                        sessionState.value.isMessageTemplatesEnabled && messages.isNotEmpty()
                    eventChannel.send(
                        MessagesEffect.ShowPlusPopupMenu(
                            isMessagingEnabled = messagesState.value.customerDetails?.isMessagingEnabled ?: false,
                            isMessageTemplatesEnabled = isMessageTemplatesEnabled,
                            isSendImagesEnabled = sessionState.value.isSendImagesEnabled,
                            isMessageCenterEnabled = sessionState.value.isMessageCenterEnabled
                        )
                    )
                }

                is MessagesEvent.NavigateToRecording -> {
                    // Only a null recordVideoInfo leads to navigation; a non-null value is ignored
                    // here.
                    if (event.recordVideoInfo == null) {
                        val recordVideoInfo = RecordVideoInfo(
                            customerId = customerId,
                            customerFirstName = messagesState.value.customerDetails?.firstName ?: "",
                            customerLastName = messagesState.value.customerDetails?.lastName ?: "",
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

                is MessagesEvent.SelectMessageTemplate -> {
                    // event.index must be a valid position in messages; an out-of-range index
                    // throws IndexOutOfBoundsException inside this coroutine.
                    uiStateFlow.update { it.copy(message = messages[event.index].text) }
                }

                MessagesEvent.PickImages -> {
                    eventChannel.send(MessagesEffect.PickImages)
                }

                MessagesEvent.TakePhoto -> {
                    val photoFile = fileManager.createPhotoFile()
                    // The path is stored before the effect is sent, so a SendPhoto after capture
                    // finds it.
                    cameraPhotoPath = photoFile.path
                    eventChannel.send(MessagesEffect.TakePhoto(photoFile.uri))
                }

                MessagesEvent.CallCustomer -> {
                    // With no details or a blank phone, no call effect is sent.
                    if ((messagesState.value.customerDetails?.phone ?: "").isNotBlank()) {
                        eventChannel.send(
                            MessagesEffect.CallCustomer(messagesState.value.customerDetails?.phone ?: "")
                        )
                    }
                }

                is MessagesEvent.OpenVideos -> {
                    eventChannel.send(MessagesEffect.OpenVideos(event.videos))
                }

                MessagesEvent.SendEmail -> {
                    // Nothing is sent when details or the email are null.
                    messagesState.value.customerDetails?.email?.let { email ->
                        eventChannel.send(MessagesEffect.SendEmail(email))
                    }
                }

                MessagesEvent.NavigateBack -> {
                    eventChannel.send(MessagesEffect.NavigateBack)
                }

                is MessagesEvent.OpenVehicle -> {
                    eventChannel.send(MessagesEffect.OpenVehicle(event.vehicle))
                }

                is MessagesEvent.SendQuickMessage -> {
                    sendTextIfNotBlank(messageText = event.text)
                }

                is MessagesEvent.ReportMessage -> {
                    // reloadMessages is passed as the callback, so the list is refreshed whenever
                    // the use case invokes it.
                    reportUseCase(ReportParams(customerId, event.messageId)) { reloadMessages() }
                }

                MessagesEvent.SendDefaultMessage -> {
                    sendTextIfNotBlank(
                        messageText = resourcesProvider.getString(2132018018, sessionState.value.companyName)
                    )
                }

                MessagesEvent.OpenCustomerMenu -> {
                    eventChannel.send(MessagesEffect.OpenCustomerMenu)
                }

                MessagesEvent.OpenVideoLibrary -> {
                    eventChannel.send(MessagesEffect.OpenVideoLibrary)
                }

                is MessagesEvent.UploadVideo -> {
                    uploadVideoUseCase(UploadVideoParams(customerId, event.uri)) { reloadMessages() }
                }

                MessagesEvent.OpenAttachmentPicker -> {
                    eventChannel.send(MessagesEffect.OpenAttachmentPicker)
                }

                is MessagesEvent.SendVideoToClient -> {
                    // Missing details fall back to id 0 and empty strings, so the effect is still
                    // sent.
                    val video = SendVideoInfo.ToClientFromVideo(
                        event.videoPath,
                        event.thumbnailPath,
                        messagesState.value.customerDetails?.id ?: 0L,
                        messagesState.value.customerDetails?.firstName ?: "",
                        messagesState.value.customerDetails?.lastName ?: "",
                        messagesState.value.customerDetails?.phone ?: ""
                    )
                    eventChannel.send(MessagesEffect.SendVideoToClient(video))
                }

                MessagesEvent.EditCustomer -> {
                    eventChannel.send(
                        MessagesEffect.EditCustomer(
                            customerId,
                            messagesState.value.customerDetails?.firstName ?: "",
                            messagesState.value.customerDetails?.lastName ?: "",
                            messagesState.value.customerDetails?.phone ?: ""
                        )
                    )
                }

                is MessagesEvent.ShowImage -> {
                    eventChannel.send(MessagesEffect.ShowImage(event.view, event.imageUrl))
                }

                is MessagesEvent.VideoRequestClicked -> {
                    // event.index must be a valid position in messageItems; only VideoRequest
                    // items react to the click.
                    val item = messageItems[event.index]
                    if (item is MessageItem.VideoRequest) {
                        // Recording is only allowed once the current upload has completed
                        if (messagesState.value.uploadStatus == Upload.Status.COMPLETED && !messagesState.value.isLoading) {
                            val video = item.videoRequest
                            val recordVideoInfo = RecordVideoInfo(
                                video.title,
                                video.description,
                                messagesState.value.customerDetails?.id ?: 0L,
                                messagesState.value.customerDetails?.firstName ?: "",
                                messagesState.value.customerDetails?.lastName ?: "",
                                messagesState.value.customerDetails?.phone ?: "",
                                video.id,
                                video.vehicleInfo,
                                video.uuid,
                                type = RecordVideoInfo.Type.FROM_REQUEST
                            )
                            eventChannel.send(MessagesEffect.NavigateToRecording(recordVideoInfo))
                        } else {
                            // A click while an upload is unfinished or loading is in progress only
                            // shows an error.
                            eventChannel.send(
                                MessagesEffect.ShowError(resourcesProvider.getString(2132018032, *emptyArray<Any>()))
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun sendMessage(messageText: String, isVideo: Boolean, imagesUriList: List<String>) {
        val params = SendMessageParams(
            customerId = customerId,
            message = messageText,
            imagesUriList = imagesUriList,
            isVideo = isVideo
        )
        sendMessageUseCase(params) { reloadMessages() }
    }

    /**
     * Empty or whitespace-only text is dropped without sending anything or giving feedback.
     */
    private suspend fun sendTextIfNotBlank(messageText: String) {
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
