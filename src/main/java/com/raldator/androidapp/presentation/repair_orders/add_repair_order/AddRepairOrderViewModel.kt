/*
 * Holds the add-repair-order form and turns each AddRepairOrderEvent into either a form-state
 * update or a one-off AddRepairOrderEffect. Form fields are merged into formState, which the
 * screen reads as uiState, while effects travel through eventChannel and are read as effects. On a
 * valid submit the use case runs with listeners from AddRepairOrderUseCaseConfigurer, which is
 * given this view model. AddRepairOrderFailureHandler and AddRepairOrderSuccessHandler write to
 * formState and eventChannel directly, so both must stay public. Service advisors are read from
 * the recording session once, at construction.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order

import com.raldator.androidapp.R
import logging.Logger
import util.DisplayUtils
import app.resources.ResourceProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recording.RecordingSessionController
import app.repairorder.presentation.AddRepairOrderState
import app.repairorder.presentation.AddRepairOrderUseCaseConfigurer
import app.usecase.AddRepairOrderParams
import app.usecase.AddRepairOrderUseCase
import app.usecase.EncoderCallback
import app.usecase.runInContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddRepairOrderViewModel(
    appContext: EncoderCallback,
    val resourceProvider: ResourceProvider,
    private val addRepairOrderUseCase: AddRepairOrderUseCase,
) : ViewModel() {


    /**
     * formState is the writable source and uiState is a read-only view of the same flow, so
     * uiState.value in the submit branch sees every earlier update.
     */
    val formState = MutableStateFlow(AddRepairOrderState())
    val uiState = formState.asStateFlow()

    /**
     * Created with the default rendezvous capacity, so send suspends until a collector takes the
     * effect, and receiveAsFlow hands each effect to only one collector.
     */
    val eventChannel = Channel<AddRepairOrderEffect>()
    val effects = eventChannel.receiveAsFlow()

    /**
     * Key of serviceAdvisorsById for the chosen advisor. It is null while no advisor is chosen and
     * is passed to AddRepairOrderParams as is.
     */
    private var selectedServiceAdvisorId: Long? = null
    /**
     * The cast throws ClassCastException if target is not a RecordingSessionController, and a null
     * map becomes an empty map. Keys and values are both read in the map's iteration order, so a
     * picker position matches the same index in keys.
     */
    private val serviceAdvisorsById = (appContext.target as RecordingSessionController)
        .session.value.serviceAdvisorMap ?: LinkedHashMap()


    /**
     * Each event runs in its own coroutine, so a send waiting for the collector does not hold back
     * later events.
     */
    fun onEvent(event: AddRepairOrderEvent) {
        Logger.debug("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is AddRepairOrderEvent.FormData -> {
                    // A null field keeps its old value, so FormData(customerName = "Ann") changes
                    // only the name. An empty string still overwrites the field.
                    formState.update {
                        it.copy(
                            repairOrderNumber = event.repairOrderNumber
                                ?: it.repairOrderNumber,
                            customerName = event.customerName
                                ?: it.customerName,
                            customerEmail = event.customerEmail
                                ?: it.customerEmail,
                            customerPhoneNumber = event.customerPhoneNumber
                                ?: it.customerPhoneNumber,
                            selectedServiceAdvisorName = event.serviceAdvisorPosition?.let { position ->
                                val id = serviceAdvisorsById.keys.toList()[position]
                                // The position indexes a fresh list of keys. For example, keys [7,
                                // 3] with position 1 store id 3 and show the name mapped to 3. A
                                // position outside the list throws IndexOutOfBoundsException.
                                selectedServiceAdvisorId = id
                                serviceAdvisorsById[id]
                            } ?: it.selectedServiceAdvisorName
                        )
                    }
                }

                // Closing without a save sends placeholder values with isRoCreated false, so the
                // receiver can tell that no order was made.
                AddRepairOrderEvent.Dismiss -> {
                    eventChannel.send(
                        AddRepairOrderEffect.Dismiss(
                            repairOrderId = 0,
                            repairOrderNumber = "",
                            isRoCreated = false
                        )
                    )
                }

                AddRepairOrderEvent.AddRepairOrder -> {
                    // Validation reads the current uiState. Number and name fail when null or
                    // blank, while a blank email is skipped and only a non-blank one must pass
                    // DisplayUtils.isValidEmail.
                    val repairOrderNumberError = if (uiState.value.repairOrderNumber.isNullOrBlank())
                        resourceProvider.getString(R.string.add_repair_order_number_error)
                    else
                        null
                    val customerNameError = if (uiState.value.customerName.isNullOrBlank())
                        resourceProvider.getString(R.string.add_customer_name_error)
                    else
                        null
                    val customerEmailErrorMessage = if (uiState.value.customerEmail.isNullOrBlank().not()
                            && DisplayUtils.isValidEmail(uiState.value.customerEmail).not()
                        )
                        resourceProvider.getString(R.string.add_customer_email_error)
                    else
                        null

                    val isFormValid = repairOrderNumberError == null && customerNameError == null && customerEmailErrorMessage == null

                    if (isFormValid) {
                        // Fields go to the use case exactly as stored, so phone and
                        // selectedServiceAdvisorId may be null.
                        addRepairOrderUseCase.runInContext(
                            params = AddRepairOrderParams(
                                uiState.value.repairOrderNumber,
                                uiState.value.customerName,
                                uiState.value.customerEmail,
                                uiState.value.customerPhoneNumber,
                                selectedServiceAdvisorId
                            ),
                            onConfigureListeners = AddRepairOrderUseCaseConfigurer(this@AddRepairOrderViewModel)
                        )
                    } else {
                        // All three error fields are replaced together, so a field that is now
                        // valid gets null, while isLoading keeps its current value.
                        formState.update {
                            it.copy(
                                isLoading = it.isLoading,
                                repairOrderNumberError = repairOrderNumberError,
                                customerNameError = customerNameError,
                                customerEmailError = customerEmailErrorMessage
                            )
                        }
                    }
                }

                AddRepairOrderEvent.ShowServiceAdvisorSelector -> {
                    // The names go out in map iteration order, and the index the screen later
                    // sends back in FormData.serviceAdvisorPosition is resolved against keys in
                    // that same order.
                    eventChannel.send(
                        AddRepairOrderEffect.ShowServiceAdvisorSelector(
                            serviceAdvisorNameList = serviceAdvisorsById.values.toList()
                        )
                    )
                }

                AddRepairOrderEvent.ClearServiceAdvisor -> {
                    // The id is reset so the next submit sends no advisor. The shown name becomes
                    // an empty string, since a null in FormData would keep the old name.
                    selectedServiceAdvisorId = null
                    formState.update {
                        it.copy(
                            selectedServiceAdvisorName = ""
                        )
                    }
                }
            }

        }
    }
}
