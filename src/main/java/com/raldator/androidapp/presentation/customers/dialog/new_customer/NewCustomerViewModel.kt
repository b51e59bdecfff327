/*
 * Holds the new-customer form state and turns dialog events into state changes and one-shot
 * effects. The three starting field values arrive through the assisted factory, while the resource
 * provider and the create-customer use case come from injection. Form updates merge into a
 * StateFlow that the dialog observes. A submit clears old errors and validates, and only if
 * validation passes does it run the use case. The use case's start, error and completion callbacks
 * toggle the loading flag and send ShowError or SuccessEffect through a channel.
 */
package com.raldator.androidapp.presentation.customers.dialog.new_customer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.CpLogger
import app.state.NewCustomerUiState
import app.usecase.AddCustomerParams
import app.usecase.CreateCustomerUseCase
import app.usecase.runInContext
import app.utils.DisplayUtils
import app.resources.ResourceProvider
import com.raldator.androidapp.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model only through the assisted factory named here, so callers must supply
 * the three initial form values.
 */
@HiltViewModel(assistedFactory = NewCustomerViewModel.NewCustomerViewModelFactory::class)
class NewCustomerViewModel @AssistedInject constructor(
    @Assisted customerName:String,
    @Assisted customerEmail: String,
    @Assisted customerPhoneNumber:String,
    private val resourcesProvider: ResourceProvider,
    private val repository: CreateCustomerUseCase
): ViewModel(){
    @AssistedFactory
    interface NewCustomerViewModelFactory{
        fun create(
            @Assisted customerName:String,
            @Assisted customerEmail: String,
            @Assisted customerPhoneNumber:String
        ): NewCustomerViewModel
    }

    /** The assisted factory under the name the dialog and the fragment component use. */
    interface Factory : NewCustomerViewModelFactory

    /**
     * Seeded with the values given at creation; the error fields and isLoading keep
     * NewCustomerUiState's own defaults.
     */
    private val state = MutableStateFlow(NewCustomerUiState(customerName =  customerName, customerEmail = customerEmail , customerPhoneNumber = customerPhoneNumber ) )
    val uiState = state.asStateFlow()
    /**
     * A default Channel is a rendezvous channel with no buffer, so each send suspends until the
     * dialog collects that effect, and effects are delivered one at a time.
     */
    private val eventChannel = Channel<NewCustomerEffect>()

    /**
     * receiveAsFlow hands each effect to exactly one collector, so two collectors would split the
     * effects between them rather than each seeing all of them.
     */
    val events = eventChannel.receiveAsFlow()


    /**
     * Every event runs in its own coroutine on viewModelScope, so handling stops when the view
     * model is cleared, and a suspended channel send never blocks the caller.
     */
    fun onEvent(event: NewCustomerEvent){
        CpLogger.debug( "onEvent() called with: event = [$event]" )
        viewModelScope.launch{
            when(event){
                is NewCustomerEvent.UpdateFormEvent -> {
                    val customerName = event.customerName
                    val customerEmail = event.customerEmail
                    val customerPhone = event.customerPhoneNumber
                    // Fields left null keep their current value
                    state.update { it.copy(
                        customerName = customerName?:uiState.value.customerName,
                        customerEmail = customerEmail?:uiState.value.customerEmail,
                        customerPhoneNumber = customerPhone?:uiState.value.customerPhoneNumber
                    ) }
                }
                is NewCustomerEvent.AddCustomer -> {
                    // Validation reads the latest form snapshot in state, not values carried by
                    // the event.
                    val customerName = uiState.value.customerName
                    val customerEmail = uiState.value.customerEmail
                    val customerPhoneNumber = uiState.value.customerPhoneNumber
                    // Clearing every error first means a field fixed since the last submit loses
                    // its message even when another check still fails.
                    state.update { it.copy(
                        customerNameError = null,
                        customerEmailError = null,
                        customerPhoneNumberError = null
                    ) }

                    // Only the first failing check sets an error. A blank name reports just the
                    // name error. Name "Ann" with email "ann@" reports the email error if
                    // isValidEmail rejects it. Name "Ann" with both contacts blank marks email and
                    // phone together. An empty email is accepted when a phone number is given.
                    if (customerName.isBlank())
                        state.update { it.copy(customerNameError = resourcesProvider.getString(R.string.customer_name_required_error)) }
                    else if (!customerEmail.isBlank() && !DisplayUtils.isValidEmail( customerEmail ))
                        state.update { it.copy(customerEmailError = resourcesProvider.getString(R.string.valid_email_address_error)) }
                    else if (customerEmail.isBlank() && customerPhoneNumber.isBlank()) {
                        state.update { it.copy(
                            customerEmailError = resourcesProvider.getString(R.string.please_provide_atleast_one_contact),
                            customerPhoneNumberError = resourcesProvider.getString( R.string.please_provide_atleast_one_contact)
                        ) }
                    }
                    else{
                        // Reached only when the name is not blank, any email given passes
                        // isValidEmail, and at least one contact is present.
                        addCustomer(customerName, customerEmail, customerPhoneNumber)
                    }
                }

                // The dialog does the closing; this only signals it, and the send waits until the
                // effect is collected.
                NewCustomerEvent.Dismiss -> eventChannel.send(NewCustomerEffect.CloseEffect)
            }
        }
    }

    /**
     * Runs the use case in a further coroutine, wiring the three handlers below to its start,
     * error and completion through runInContext.
     */
    private fun addCustomer(customerName: String, customerEmail: String, customerPhoneNumber: String){
        viewModelScope.launch {
            repository.runInContext(
                params = AddCustomerParams(
                    customerName = customerName,
                    customerEmail = customerEmail,
                    customerPhoneNumber = customerPhoneNumber,
                ),
            ) {
                onStart {
                    onAddCustomerStart()
                }
                onError { e, _, _ ->
                    onAddCustomerError(e)
                }
                onCompletion { _, _ ->
                    onAddCustomerCompletion()
                }
            }
        }
    }

    /**
     * Marks the form as loading while the use case runs; the error and completion handlers reset
     * it.
     */
    private fun onAddCustomerStart(){
        state.value = uiState.value.copy(isLoading = true)
    }
    /**
     * Turns the loading flag off before reporting, and falls back to a generic resource string
     * when the exception carries no message.
     */
    private suspend fun onAddCustomerError(exception: Exception){
        state.value = uiState.value.copy(isLoading = false)
        val message = exception.message ?: resourcesProvider.getString( R.string.error_something_went_wrong)
        eventChannel.send( element = NewCustomerEffect.ShowError( message ) )

    }
    /**
     * Clears the loading flag first, then sends SuccessEffect, suspending until the dialog
     * collects it.
     */
    private suspend fun onAddCustomerCompletion(){
        state.value = uiState.value.copy(isLoading = false)
        eventChannel.send( element = NewCustomerEffect.SuccessEffect )
    }
}
