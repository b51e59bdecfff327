/*
 * Wraps the notification stream for one order id in a MappingFlow, passing 1 as the second
 * argument.
 */
package app.usecase

import app.data.flows.MappingFlow
import app.data.repository.NotificationStore

class ObserveVideoUploadUseCase(private val customerVideoUploadRepository: NotificationStore) : AbstractUseCase<Long, MappingFlow>() {
    override fun getSource(orderId: Long): MappingFlow =
        MappingFlow(customerVideoUploadRepository.observeNotifications(orderId), 1)
}
