/*
 * Holds the edit-customer form for one customer and turns UI events into state changes and
 * one-time effects. The screen passes each EditCustomerEvent to onEvent, reads the form and its
 * error messages from state, and collects effects to show errors or close. Saving checks the
 * current fields and stores error strings from resourcesProvider if a check fails. Otherwise it
 * calls the use case with customerId, and isLoading stays true until a callback runs, which blocks
 * repeated saves. Dagger builds the view model through the assisted factory, which supplies the
 * customer values while it injects the rest.
 */
package com.raldator.androidapp.presentation.messages.edit_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editcustomer.EditCustomerState
import app.logging.Logger2
import app.usecase.EditCustomerParams
import app.usecase.EditCustomerUseCase
import app.usecase.runInContext
import app.resources.ResourceProvider
import app.util.isValidEmail
import com.raldator.androidapp.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * customerId is kept for the save call; the three starting field values only seed the initial
 * state.
 */
class EditCustomerViewModel @AssistedInject constructor(
    @Assisted("customerId")
    private val customerId:Long,
    @Assisted("customerName")
    customerName:String,
    @Assisted("customerEmail")
    customerEmail:String,
    @Assisted("customerPhone")
    customerPhone:String,
    private val resourcesProvider: ResourceProvider,
    private val repository: EditCustomerUseCase,

    ):ViewModel() {

    /**
     * Single source of the form's values, errors and loading flag; the UI reads it through the
     * read-only state.
     */
    internal val mutableState = MutableStateFlow(
        EditCustomerState(
            customerName = customerName,
            customerEmail = customerEmail,
            customerPhone = customerPhone
        )
    )
    val state = mutableState.asStateFlow()
    /**
     * This is a rendezvous channel: send suspends until a collector takes the effect, and
     * receiveAsFlow gives each effect to only one collector, once.
     */
    internal val effectChannel = Channel<EditCustomerEffect>()
    val effects = effectChannel.receiveAsFlow()

    fun onEvent(event: EditCustomerEvent) {
        Logger2.debug("onEvent() called with: event = [$event]")
        // Each event runs in its own coroutine, so effect sends can suspend without blocking the
        // caller.
        viewModelScope.launch {
            when (event) {
                is EditCustomerEvent.UpdateForm -> {
                    val name  = event.customerName
                    val email = event.customerEmail
                    val phone = event.customerPhone
                    mutableState.update {
                        it.copy(
                            customerName = name ?: state.value.customerName,
                            customerEmail = email ?: state.value.customerEmail,
                            customerPhone = phone ?: state.value.customerPhone,

                            )
                    }

                }
                EditCustomerEvent.SaveCustomer -> {
                    val nickname = state.value.customerName
                    val email = state.value.customerEmail
                    val phone = state.value.customerPhone


                    // Old errors are cleared first, so only the rule that fails this time shows a
                    // message.
                    mutableState.update {
                        it.copy(
                            customerNameError = null,
                            customerEmailError = null,
                            customerPhoneNumberError = null,

                            )
                    }
                    // Rules are checked in order and only the first failure is reported. For
                    // example, name "Ann", email "x" and phone "555" fails on the email even
                    // though a phone is given.
                    if (nickname.isBlank()) {
                        mutableState.update {
                            it.copy(
                                customerNameError = resourcesProvider.getString(R.string.title_error)
                            )
                        }
                    } else
                        if (email.isNotBlank() && !isValidEmail(email)) {
                            mutableState.update {
                                it.copy(
                                    customerEmailError = resourcesProvider.getString(R.string.invalid_email_address)
                                )
                            }
                        } else
                            if (email.isBlank() && phone.isBlank()) {
                                // Email or phone may be blank on its own, but not both; both
                                // fields then get the same message.
                                mutableState.update {
                                    it.copy(
                                        customerEmailError = resourcesProvider.getString(R.string.please_enter_email_or_phone),
                                        customerPhoneNumberError = resourcesProvider.getString(R.string.please_enter_email_or_phone),
                                    )
                                }

                            } else {
                                // While a save is in flight, a repeated SaveCustomer does nothing.
                                if (state.value.isLoading) return@launch
                                mutableState.update { it.copy(isLoading = true) }

                                val param = EditCustomerParams(
                                    customerId = customerId,
                                    customerName = state.value.customerName,
                                    customerEmail = state.value.customerEmail,
                                    customerPhone = state.value.customerPhone

                                )
                                // Both callbacks clear isLoading before sending their effect, so
                                // the form can be used again once the result is handled.
                                repository.runInContext(
                                    params = param
                                ) {
                                    // Sends the exception message, or an empty string if it has
                                    // none, for the UI to show.
                                    onError = { exception, _, _ ->
                                        mutableState.update {
                                            it.copy(
                                                isLoading = false,
                                            )
                                        }
                                        val result = exception.message ?: ""
                                        effectChannel.send(
                                            EditCustomerEffect.ShowError(result)
                                        )
                                    }
                                    // A successful save closes the screen with the same Dismiss
                                    // effect that the Dismiss event sends.
                                    onSuccess = { _, _ ->
                                        mutableState.update {
                                            it.copy(
                                                isLoading = false,
                                            )
                                        }
                                        effectChannel.send(
                                            EditCustomerEffect.Dismiss
                                        )
                                    }
                                }
                            }
                }
                EditCustomerEvent.Dismiss -> {
                    effectChannel.send(EditCustomerEffect.Dismiss)
                }
            }
        }
    }

    @AssistedFactory
    interface EditCustomerViewModelAssistedFactory {
        fun create(
            @Assisted("customerId")
            customerId:Long,
            @Assisted("customerName")
            customerName:String,
            @Assisted("customerEmail")
            customerEmail:String,
            @Assisted("customerPhone")
            customerPhone:String,
        ): EditCustomerViewModel
    }
}
