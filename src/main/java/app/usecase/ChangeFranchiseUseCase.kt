/*
 * Maps the outcome of a repository update into a Result of Franchise. The session's userId and the
 * given id go to setVideoStatus, and only its Loading outcome triggers a second lookup through
 * getReminder.
 */
package app.usecase

import app.data.repository.ReminderRepository
import app.data.repository.VideoRepository
import app.model.Franchise
import app.model.Result
import app.model.Session
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.exceptions.QueryNotResultException

class ChangeFranchiseUseCase(
  private val userRepository: VideoRepository,
  private val franchiseRepository: ReminderRepository,
  private val sessionManager: RecordingSessionController,
) : UseCase2<Long, Franchise>() {

  override suspend fun getSource(params: Long): Result<Franchise> {
    return changeFranchise(params)
  }

  suspend fun changeFranchise(id: Long): Result<Franchise> {
    // Throws ClassCastException if the session value is not a Session.
    val userId = (sessionManager.session.value as Session).userId
    val updateUserResult = userRepository.setVideoStatus(userId, id)
    // Error keeps the original exception, Success is returned with null data, and Loading yields
    // either a QueryNotResultException error when getReminder returns null or a Loading result
    // carrying the found value.
    return when (updateUserResult) {
      is Result.Error -> return Result.Error(updateUserResult.exception, null)

      is Result.Success -> return Result.Success(null)

      is Result.Loading -> {
        val franchise = franchiseRepository.getReminder(id)

        if (franchise == null) {
          Result.Error(QueryNotResultException(), null)
        } else {
          Result.Loading(data = franchise, false)
        }
      }
    }
  }
}
