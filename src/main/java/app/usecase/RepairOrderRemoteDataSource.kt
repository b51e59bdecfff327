package app.usecase

import app.data.repository.ReminderRepository

/**
 * Hands the More screen the franchise repository (the user's franchises, for switching franchise).
 */
class RepairOrderRemoteDataSource(val source: ReminderRepository)
