package app.data.repository

import app.model.Franchise
import app.model.FranchiseMinimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

interface ReminderRepository {
    fun getReminder(code: Long): Franchise?
    /**
     * Not suspending, and it returns the minimal list wrapped in a Flow.
     */
    fun observeReminders(): Flow<List<FranchiseMinimal>>
    suspend fun saveReminders(): Any?
    suspend fun loadReminderPage(id: Long, page: Int): Any?

    /** The franchises stored now (the first list observeReminders gives). */
    suspend fun getFranchises(): List<FranchiseMinimal> = observeReminders().first()
}
