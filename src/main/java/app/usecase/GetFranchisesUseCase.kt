package app.usecase

import app.data.repository.ReminderRepository

/**
 * Hands the franchise repository to the screens that list the user's franchises (change
 * franchise, send video, more).
 */
class GetFranchisesUseCase(val reminderRepository: ReminderRepository) {

    /** The repository under the name the more screen reads. */
    val source: ReminderRepository
        get() = reminderRepository
}

/** GetFranchisesUseCase under the name that the send-video factory builds it by. */
typealias ReminderUseCase = GetFranchisesUseCase

/** GetFranchisesUseCase under the name that the more screen takes it by. */
typealias RepairOrderRemoteDataSource = GetFranchisesUseCase
