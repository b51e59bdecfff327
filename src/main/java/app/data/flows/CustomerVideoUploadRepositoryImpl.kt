/*
 * Stores customer video uploads through the DAO and reads them back. Saving copies the model field
 * by field into an entity and writes it on a background coroutine. Observing wraps the DAO's
 * per-customer flow so each list arrives as Upload domain objects. The single lookup copies the
 * entity back into the model in the same field order.
 */
package app.data.flows

import app.dao.CustomerVideoUploadDao2
import app.data.repository.NotificationStore
import app.entity.CustomerVideoUploadEntity
import app.model.CustomerVideoUpload
import app.model.Result
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.exceptions.QueryNotResultException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CustomerVideoUploadRepositoryImpl(private val customerVideoUploadDao: CustomerVideoUploadDao2): NotificationStore {
    override fun saveNotification(notification: CustomerVideoUpload) {
        // Each call creates a fresh IO scope, and the launch is never joined. saveNotification
        // therefore returns before the row is written, and callers cannot await or cancel the
        // write.
        CoroutineScope(Dispatchers.IO).launch {
            customerVideoUploadDao.saveUpload(
                CustomerVideoUploadEntity(
                    notification.uploadId,
                    notification.name,
                    notification.franchiseId,
                    notification.category,
                    notification.messageType,
                    notification.language,
                    notification.customerId,
                    notification.customerName,
                    notification.customerEmail,
                    notification.customerPhoneNumber,
                    notification.serviceAdvisorId,
                    notification.repairOrderId,
                    notification.vehicleId,
                    notification.shared
                )
            )
        }
    }

    /**
     * Nothing runs until the returned flow is collected; then each list the DAO emits for userId
     * is mapped by UploadListFlow.
     */
    override fun observeNotifications(userId: Long): UploadListFlow =
        UploadListFlow(customerVideoUploadDao.getUploadsForCustomer(userId))


    override suspend fun markNotificationsRead(ids: Long): Result<CustomerVideoUpload> {
        val loader = customerVideoUploadDao.getByUploadId(ids)
        // A null lookup means no upload has this id and becomes Result.Error with
        // QueryNotResultException and no data. A found row is copied into a CustomerVideoUpload
        // and wrapped in Result.Loading with false.
        if (loader != null)
            return Result.Loading(
                CustomerVideoUpload(
                loader.uploadId,
                    loader.name,
                    loader.franchiseId,
                    loader.category,
                    loader.messageType,
                    loader.language,
                    loader.customerId,
                    loader.customerName,
                    loader.customerEmail,
                    loader.customerPhoneNumber,
                    loader.serviceAdvisorId,
                    loader.repairOrderId,
                    loader.vehicleId,
                    loader.shared
                ),
                false
            )
        else
            return Result.Error(QueryNotResultException(), null)
    }
}
