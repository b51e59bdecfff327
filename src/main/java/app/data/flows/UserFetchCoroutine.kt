package app.data.flows

import com.raldator.androidapp.data.raw.UserResponse

class UserFetchCoroutine(private val repository: UserRepositoryImpl,private val userId: Long) : suspend () ->Resource<UserResponse?> {

    /**
     * The response inside the Resource is nullable, so callers must handle a missing user.
     */
    override suspend operator fun invoke(): Resource<UserResponse?> = repository.franchiseDataSource.getResourceResult {
        repository.franchiseDataSource.getUser(userId)

    }
}
