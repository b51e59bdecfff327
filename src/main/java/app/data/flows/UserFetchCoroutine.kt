/*
 * Loads the user for the userId fixed at construction, and getResourceResult wraps the call.
 */
package app.data.flows

import app.model.Result

import com.raldator.androidapp.data.raw.UserResponse

class UserFetchCoroutine(private val repository: UserRepositoryImpl,private val userId: Long) : suspend () ->Result<UserResponse> {

    /**
     * The user response comes back inside the Result.
     */
    override suspend operator fun invoke(): Result<UserResponse> = repository.franchiseDataSource.getResourceResult {
        repository.franchiseDataSource.getUser(userId)

    }
}
