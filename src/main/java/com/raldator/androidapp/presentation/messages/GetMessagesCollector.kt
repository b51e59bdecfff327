/*
 * Loads a customer's messages for the messages screen and turns the results into UI state and
 * one-off effects. The outer invoke hands the view model's load use case, customer id and a
 * SendMessageLambda to MessageRepository.execute. The nested classes each take a message list or
 * an error and write into the view model's uiStateFlow. MapMessagesToUi stores the domain list on
 * the view model and rebuilds the whole UI list from it. UpdateLoadingState raises the loading
 * flag, and ShowGetMessagesError clears it and queues an error dialog on eventChannel.
 */
package com.raldator.androidapp.presentation.messages

import kotlinx.coroutines.flow.update
import app.model.Message
import com.raldator.androidapp.presentation.messages.Message as MessageUi
import repository.MessageRepository
import tb.SendMessageLambda
import java.time.temporal.ChronoUnit

internal class GetMessagesCollector(private val viewModel: MessagesViewModel) {

    /**
     * Suspends until MessageRepository.execute returns, passing only values taken from the view
     * model.
     */
    suspend operator fun invoke() {
        MessageRepository.execute(
            viewModel.loadMessagesUseCase,
            viewModel.customerId,
            SendMessageLambda(viewModel)
        )
    }

    /**
     * Converts domain messages to UI models and adds grouping flags that depend on each message's
     * neighbours in the list.
     */
    internal class MapMessagesToUi(private val viewModel: MessagesViewModel) {
        suspend operator fun invoke(messages: List<Message>, exception: Boolean) {
            // items is assigned before the update so the lambda below reads the new list through
            // viewModel.items, and the order of this list decides every neighbour comparison.
            viewModel.items = messages
            viewModel.uiStateFlow.update {
                val items = viewModel.items.mapIndexed { index, message ->
                    val isLastItem = index == viewModel.items.size - 1
                    // The last item is always true, and the || short-circuit keeps index + 1 from
                    // running past the end; otherwise the flag is set when the next message's
                    // isRead differs from this one's.
                    val nextItemIsOtherSender = isLastItem || viewModel.items[index + 1].isRead != message.isRead
                    // a new time group starts when more than 15 minutes passed since the previous message
                    val isNewHour = if (index != 0) {
                        // until counts whole minutes, so 10:00:00 to 10:16:00 gives 16 and starts
                        // a group, while 10:00:00 to 10:15:59 gives 15 and does not; the first
                        // message always starts one.
                        viewModel.items[index - 1].date.until(message.date, ChronoUnit.MINUTES) > 15
                    } else true
                    // The label comes from the view model's dateTimeParser and is computed for
                    // every message, even when isNewHour is false.
                    val hour = viewModel.dateTimeParser.formatRelative(message.date)
                    val sender = message.senderName
                    // Each domain subtype maps to one UI subtype: text to TextMessage, media to
                    // ImageMessage with an empty URL when none is set, product to VideoMessage,
                    // and video to VideoRequestMessage.
                    when (message) {
                        is Message.TextMessage -> MessageUi.TextMessage(
                            message.message,
                            message.id,
                            sender,
                            hour,
                            message.isRead,
                            isNewHour,
                            nextItemIsOtherSender,
                            message.isEdited
                        )

                        is Message.MediaMessage -> MessageUi.ImageMessage(
                            message.attachmentUrl.orEmpty(),
                            message.id,
                            sender,
                            hour,
                            message.isRead,
                            isNewHour,
                            nextItemIsOtherSender,
                            message.isEdited

                        )

                        is Message.ProductMessage -> {
                            // A product message must carry content; a null here throws
                            // NullPointerException out of update, so the state keeps its previous
                            // value.
                            val product = message.content!!
                            MessageUi.VideoMessage(
                                product.name,
                                product.category,
                                product.status,
                                product.url,
                                product.thumb,
                                product.duration,
                                message.id,
                                sender,
                                hour,
                                message.isRead,
                                isNewHour,
                                nextItemIsOtherSender,
                                message.isEdited,
                            )
                        }

                        is Message.VideoMessage -> {
                            // The same rule holds for the payload of a video message.
                            val payload = message.payload!!
                            MessageUi.VideoRequestMessage(
                                payload.sent,
                                payload.requestedVideoKind,
                                payload.vehicleId,
                                payload.vehicleName,
                                payload.year,
                                payload.brand,
                                payload.model,
                                payload.vehicleOfInterest,
                                payload.comments,
                                payload.stock,
                                payload.vin,
                                payload.leadSource,
                                message.id,
                                sender,
                                hour,
                                message.isRead,
                                isNewHour,
                                nextItemIsOtherSender,
                                message.isEdited,
                            )
                        }
                    }
                }
                // The loading flag takes the exception argument as given, and the mapped list
                // fully replaces the previous one.
                it.copy(
                    isMessagesLoading = exception, messageList = items
                )
            }
        }
    }

    internal class UpdateLoadingState(private val viewModel: MessagesViewModel) {
        suspend operator fun invoke(messages: List<Message>?) {
            viewModel.uiStateFlow.update { it.copy(isMessagesLoading = true) }
        }
    }

    /**
     * Ends the loading state, then queues the error text as a dialog, using loadingText when the
     * exception has no message.
     */
    internal class ShowGetMessagesError(private val viewModel: MessagesViewModel) {
        suspend operator fun invoke(
            error: Exception,
            messages: List<Message>?,
            isFetching: Boolean
        ) {
            viewModel.uiStateFlow.update { it.copy(isMessagesLoading = false) }
            // send can suspend until the channel accepts the effect, which is why the loading flag
            // is cleared first.
            viewModel.eventChannel.send(
                MessagesEffect.ShowErrorDialog(
                    error.message ?: viewModel.loadingText
                )
            )
        }
    }
}
