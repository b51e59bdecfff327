package app.data.flows

import com.raldator.androidapp.data.raw.UserResponse
import com.raldator.androidapp.mapper.FranchiseMapper

/** Stores the franchises of the user returned by the device id update. */
class UpdateDeviceIdSuspend(private val repository: AuthenticationRepositoryImpl) : suspend (UserResponse) -> Unit {
    /** Maps the user's franchises and saves them locally. */
    override suspend fun invoke(userResponse: UserResponse) {
        // An empty franchise list still reaches insert, with no entities.
        val entities = userResponse.userRaw.franchiseList.map { FranchiseMapper.toFranchise(it) }
        repository.dao.insert(ArrayList(entities))
    }
}
