package app.data.repository

import app.data.flows.MappingFlow
import app.model.Result
import app.model.RepairOrderVideoUpload

interface OrderRepository {
    suspend fun saveOrder(value: RepairOrderVideoUpload?): Any?
    fun observeOrder(code: Long): MappingFlow
    /**
     * Returns synchronously, unlike saveOrder, which suspends.
     */
    fun getOrderList(location: Long): Result<RepairOrderVideoUpload>
}
