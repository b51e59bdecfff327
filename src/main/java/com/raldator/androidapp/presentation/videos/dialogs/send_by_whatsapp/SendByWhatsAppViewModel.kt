/*
 * Keeps the dialog's phone-number state and turns screen events into mark-as-sent use case runs.
 * The screen calls onEvent with a CreateCustomerParams: Submit validates and trims the number, and
 * RestartActivity runs the use case with no number. Both pass a MarkAsSentAction built with this
 * view model, and the markAsSentCoroutine and markAsSentError extensions report back through
 * _state and eventChannel.
 */
package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

import logging.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.resources.ResourceProvider
import app.presentation.dialogs.MarkAsSentAction
import app.presentation.dialogs.SendByWhatsAppState
import app.usecase.MarkAsSentByWhatsAppParams
import app.usecase.MarkAsSentByWhatsAppUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt builds this through ContactDetailsViewModelFactory, which supplies the three assisted
 * strings.
 */
@HiltViewModel(assistedFactory = SendByWhatsAppViewModel.ContactDetailsViewModelFactory::class)
class SendByWhatsAppViewModel @AssistedInject constructor(
    @Assisted("videoId") val videoId: String,
    @Assisted("phoneNumber") phoneNumber: String,
    @Assisted("message") val message: String,
    val markAsSentUseCase: MarkAsSentByWhatsAppUseCase,
    val resourcesProvider: ResourceProvider
) : ViewModel() {

    /**
     * The constructor phoneNumber only seeds this; after that, UpdatePhoneNumber changes the copy
     * kept here.
     */
    val _state = MutableStateFlow(
        SendByWhatsAppState(
            phoneNumber = phoneNumber
        )
    )
    val viewState = _state.asStateFlow()

    /**
     * Rendezvous channel: each send suspends its coroutine until the screen collects, and each
     * event reaches only one collector.
     */
    val eventChannel = Channel<ContactDetailsSideEffect>()
    val eventFlow = eventChannel.receiveAsFlow()


    /**
     * A supplied number submits at once, e.g. "555"; a blank one waits for the user.
     */
    init {
        if (viewState.value.phoneNumber.isNotBlank()) {
            onEvent(CreateCustomerParams.Submit)
        }
    }


    fun onEvent(event: CreateCustomerParams) {
        Logger.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is CreateCustomerParams.Submit -> {
                    // Reads current state, so text entered through UpdatePhoneNumber wins over the
                    // constructor value; any earlier error is cleared before the check.
                    val phoneNumberToUse = viewState.value.phoneNumber
                    _state.update { it.copy(errorMessageResId = null) }

                    // Blank covers empty and whitespace-only input; the resolved required-number
                    // string is stored and the use case is skipped.
                    if (phoneNumberToUse.isBlank()) {
                        _state.update {
                            it.copy(
                                errorMessageResId = resourcesProvider.getString(R.string.phone_number_is_required)
                            )
                        }
                        return@launch
                    }

                    // Trim only at the point of use
                    val trimmedPhoneNumber = phoneNumberToUse.trim()

                    // Only the trimmed number is sent; state keeps the typed text, so " 555 "
                    // stays padded in the field while "555" is sent.
                    markAsSentUseCase.runInContext(
                        params = MarkAsSentByWhatsAppParams(
                            videoId = videoId,
                            phoneNumber = trimmedPhoneNumber
                        ),
                        onConfigureListeners = MarkAsSentAction(
                            viewModel = this@SendByWhatsAppViewModel,
                            phoneNumber = trimmedPhoneNumber,
                            message = message
                        )
                    )
                }
                is CreateCustomerParams.UpdatePhoneNumber->{
                    // Stored raw, without trimming or validation, which happen only on Submit.
                    _state.update { it.copy(phoneNumber = event.phoneNumber) }
                }
                is CreateCustomerParams.RestartActivity -> {
                    // Mark as sent without a phone number
                    markAsSentUseCase.runInContext(
                        params = MarkAsSentByWhatsAppParams(videoId = videoId, phoneNumber = null),
                        onConfigureListeners = MarkAsSentAction(
                            viewModel = this@SendByWhatsAppViewModel,
                            phoneNumber = null,
                            message = message
                        )
                    )
                }
                is CreateCustomerParams.CheckForPendingUploads -> {
                    // Sends NavigateBack and does nothing else.
                    eventChannel.send(ContactDetailsSideEffect.NavigateBack)
                }
            }
        }
    }


    @AssistedFactory
    interface ContactDetailsViewModelFactory {
        fun create(
            @Assisted("videoId") videoId: String,
            @Assisted("phoneNumber") phoneNumber: String,
            @Assisted("message") message: String
        ): SendByWhatsAppViewModel
    }
}
