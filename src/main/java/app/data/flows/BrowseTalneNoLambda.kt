package app.data.flows

import com.raldator.androidapp.domain.entity.RepairOrderFilter

class BrowseTalneNoLambda(
    private val repository: RepairOrderRepositoryImpl,
    private val customerId: Long,
    private val searchKey: String,
    private val filter: RepairOrderFilter,
) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {

        // Local orders are cleared before the request, so a failed request leaves the table empty.
        repository.dao.clearTalneNo()

        return repository.api.getResourceResult {
            browseTalneNo(customerId = customerId, searchKey = searchKey, filter = filter)
        }


    }
}
