/*
 * Serves franchise records from FranchiseDao behind a reminder repository interface. Single
 * lookups copy the DAO row into a Franchise model. The list flow, the insert and the unread-count
 * update pass straight through to the DAO.
 */
package app.data.flows

import app.dao.FranchiseDao
import app.model.Franchise
import app.model.FranchiseMinimal
import app.data.repository.ReminderRepository
import kotlinx.coroutines.flow.Flow

class VideoRepositoryBridge(private val franchiseDao: FranchiseDao): ReminderRepository {
    /**
     * A missing row returns null. A found row whose vehicleMandatoryVideoTypeList is null throws
     * NullPointerException from the !! instead of returning.
     */
    override fun getReminder(id: Long): Franchise? {
        val franchise = franchiseDao.getFranchiseById(id)
        if (franchise != null) {
            return Franchise(
                id = franchise.id, name = franchise.name,
                requireOptIn = franchise.requireOptIn, allowedSocial = franchise.allowedSocial,
                messagingEnabled = franchise.messagingEnabled, liveStreamUrl = franchise.liveStreamUrl,
                whatsAppEnabled = franchise.whatsAppEnabled, inventoryEnabled = franchise.inventoryEnabled,
                videoLanguages = franchise.videoLanguages, vehicleMandatoryVideoTypeList = franchise.vehicleMandatoryVideoTypeList!!,
                talneNoEnabled = franchise.talneNoEnabled, unreadMessagesCount = franchise.unreadMessagesCount,
                mpiEnabled = franchise.mpiEnabled
            )
        }else
            return null
    }

    override fun observeReminders(): Flow<List<FranchiseMinimal>> {
        // The DAO flow is returned as is, without any mapping.
        return franchiseDao.getAllFranchises()
    }

    /**
     * insert is called with an empty list.
     */
    override suspend fun saveReminders() {
        franchiseDao.insert(ArrayList())
    }

    override suspend fun loadReminderPage(
        afterId: Long,
        limit: Int,
    ) {
        // afterId and limit are forwarded unchanged as updateUnreadCount's two arguments.
        franchiseDao.updateUnreadCount(afterId, limit)
    }

}
