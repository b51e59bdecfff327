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

        // Local orders are cleared before the request, so a failed request leaves the table empty.
        repository.dao.deleteAll()

        return repository.api.getResourceResult(
            BrowseTalneNoSuspendFunction(repository.api, customerId, searchKey, filter)
        )


    }
}
