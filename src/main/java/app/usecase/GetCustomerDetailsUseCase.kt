/*
 * Builds a flow of details for one customer from a one-time template lookup and an ongoing
 * customer observation, adjusted by flags on the current recording session. getSource reads the
 * session, then calls getProductPrice once. An Error there becomes a one-item flow with the
 * exception, and a Success becomes a one-item flow with null data. Otherwise each customer
 * emission is mapped the same way, and Loading data becomes a GetCustomerDetailsResult.
 */
package app.usecase

import app.data.repository.CustomerRepository
import app.data.repository.ProductRepository
import app.model.MessageRepository
import app.model.MessageTemplate
import app.model.Result
import app.model.Session
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.entity.Customer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetCustomerDetailsUseCase (
    private val customerRepository: CustomerRepository,
    private val messagesRepository: ProductRepository,
    private val sessionManager: RecordingSessionController
): MessageRepository<Long, GetCustomerDetailsResult>() {

    override suspend fun getSource(customerId: Long): Flow<Result<GetCustomerDetailsResult>> {
        val sessionResult = sessionManager.session
        // Throws ClassCastException unless the current session value is a Session.
        val currentSession = sessionResult.value as Session

        // One list instance is shared by every result the flow emits; it is filled before the
        // customer flow is built.
        val mutableList = mutableListOf<MessageTemplate>()

        when (val messageTemplates = messagesRepository.getProductPrice()) {
            is Result.Error -> return flow { emit(Result.Error(messageTemplates.exception)) }
            is Result.Success -> return flow { emit(Result.Success<GetCustomerDetailsResult>(null)) }
            is Result.Loading -> {
                // A Loading result with null data leaves the template list empty rather than
                // failing.
                mutableList.addAll(messageTemplates.data ?: emptyList())
            }
        }

        // The session's requiredOptIn is passed to the customer lookup, and the session captured
        // above is reused for every mapped emission.
        return customerRepository.observeCustomers(customerId, currentSession.requiredOptIn).map {
            when (it) {
                is Result.Error -> return@map Result.Error(it.exception)
                is Result.Success -> return@map Result.Success<GetCustomerDetailsResult>(null)
                is Result.Loading -> {
                    // Throws NullPointerException if a Loading result arrives without data.
                    val customerDetails = it.data!!
                    var isAllowedToMessage = false
                    // With messaging disabled on the session, every customer maps to status OTHER
                    // and cannot be messaged; otherwise the customer's own flag and status are
                    // used.
                    val customerStatus = if (!currentSession.messagingEnabled) {
                        isAllowedToMessage = false
                        Customer.Status.OTHER
                    } else {
                        isAllowedToMessage = customerDetails.allowedToMessage
                        customerDetails.status
                    }
                    // Both conditions must hold: for example, sendImagesEnabled true but a
                    // customer not allowed to message gives false.
                    val isAllowedToSendImage = currentSession.sendImagesEnabled && isAllowedToMessage

                    return@map Result.Loading(
                        GetCustomerDetailsResult(
                            customerId = customerDetails.id,
                            customerName = customerDetails.name,
                            email = customerDetails.email,
                            phoneNumber = customerDetails.telephone,
                            liveStreamUrl = customerDetails.livesStreamUrl,
                            allowedToMessage = isAllowedToMessage,
                            allowedToSendImage = isAllowedToSendImage,
                            status = customerStatus,
                            franchiseId = customerDetails.franchiseId,
                            isDeleted = customerDetails.isDeleted,
                            messageTemplateList = mutableList
                        )
                    )
                }
            }
        }
    }
}
