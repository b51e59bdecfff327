/*
 * Applies loaded customer details to the view model. Only while messagesState holds no
 * customerDetails does it either start a franchise change or reload messages. On every call it
 * replaces the cached message templates and publishes a UiCustomerDetails built from the result,
 * with the loading flag cleared.
 */
package com.raldator.androidapp.presentation.messages

import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.domain.entity.Customer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uistate.UiCustomerDetails
import usecase.CustomerDetails

class CustomerDetailsSuccessHandler(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(customer: CustomerDetails, isLoading: Boolean) {
        // A non-null customerDetails in messagesState skips the franchise and reload logic, so
        // later calls only refresh templates and UI state.
        if (viewModel.messagesState.value.customerDetails == null) {
            // When the customer's franchise differs from the session's, a franchise change runs in
            // its own coroutine instead of a reload.
            if (customer.franchiseId != viewModel.sessionState.value.franchiseId) {
                // Cancelling the earlier sessionJob before storing the new one leaves at most one
                // tracked franchise change running.
                viewModel.sessionJob?.cancel()
                customer.let { details ->
                    viewModel.sessionJob = viewModel.viewModelScope.launch {
                        ChangeFranchiseLambda(
                            viewModel = viewModel,
                            franchiseId = details.franchiseId
                        ).invoke()
                    }
                }
            } else {
                // With a matching franchise, messages are reloaded only when isLoading is false.
                if (!isLoading) {
                    viewModel.reloadMessages()
                }
            }
        }
        // Clearing before addAll replaces the templates rather than appending, so repeated loads
        // leave no duplicates.
        viewModel.messages.clear()
        viewModel.messages.addAll(customer.messageTemplateList)
        viewModel.uiStateFlow.update {
            it.copy(
                isCustomerDetailsLoading = false,
                customerDetails = UiCustomerDetails(
                    customerId = customer.customerId,
                    customerName = customer.customerName,
                    email = customer.email,
                    phoneNumber = customer.phoneNumber,
                    liveStreamUrl = customer.liveStreamUrl,
                    allowedToMessage = customer.allowedToMessage,
                    allowedToSendImage = customer.allowedToSendImage,
                    status = customer.status,
                    franchiseId = customer.franchiseId,
                    // String resource for the status label
                    statusLabelRes = when (customer.status) {
                        // Each listed status maps to a string resource id; any other status yields
                        // 0.
                        Customer.Status.AWAITING_VIDEO -> 2132018033
                        Customer.Status.OPTED_OUT -> 2132018035
                        Customer.Status.UNREACHABLE -> 2132018037
                        Customer.Status.PENDING -> 2132018036
                        Customer.Status.EMAIL_ONLY -> 2132018034
                        else -> 0
                    },
                    isDeleted = customer.isDeleted
                )
            )
        }
    }
}
