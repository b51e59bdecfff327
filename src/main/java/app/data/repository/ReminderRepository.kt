package app.data.repository

import app.model.Franchise
import app.model.FranchiseMinimal

interface ReminderRepository {
    /**
     * Not suspending, and it returns the minimal list wrapped in Jd.f_2.
     */
    fun getReminder(): Jd.f_2<List<FranchiseMinimal>>
    fun observeReminders(code: Long): Franchise?
    suspend fun saveReminders(): Any?
    suspend fun loadReminderPage(id: Long, page: Int): Any?
}
