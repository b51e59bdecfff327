/*
 * Hands a user response to mapAndInsertUser on the repository so it can serve as a storage step.
 */
package app.data.flows

import com.raldator.androidapp.data.raw.UserResponse

class UserInsertCoroutine(private val repository: UserRepositoryImpl) :
    (suspend (UserResponse) -> Unit) {

    override suspend fun invoke(response: UserResponse) {
        repository.mapAndInsertUser(response)

    }
}
