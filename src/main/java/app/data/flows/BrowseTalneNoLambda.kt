package app.data.flows

import app.model.Result
import app.remote.BrowseTalneNoSuspendFunction
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.domain.entity.RepairOrderFilter

class BrowseTalneNoLambda(
    private val repository: RepairOrderRepositoryImpl,
    private val customerId: Long,
    private val searchKey: String,
    private val filter: RepairOrderFilter,
) :
    suspend () -> Result<List<RepairOrderRaw>> {
    override suspend fun invoke(): Result<List<RepairOrderRaw>> {
        val result = repository.api.getResourceResult(
            BrowseTalneNoSuspendFunction(repository.api, customerId, searchKey, filter)
        )
        // Local orders are cleared only once the request succeeds (Loading carries the fetched
        // list), so a failed request leaves the cached orders in place.
        if (result is Result.Loading) repository.dao.deleteAll()
        return result


    }
}
