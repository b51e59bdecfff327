package app.data.repository

import com.raldator.androidapp.domain.entity.RepairOrder
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import app.model.Result

interface RepairOrderRepository {
    fun observeTalneNo(customerPhone: Long): Jd.f_2<Result<RepairOrder>>
    /**
     * Only status is required; other filters default to null, so callers pass just the ones they
     * need.
     */
    suspend fun fetchTalneNo(status: Long, role: String? = null, screen: String? = null, order: String? = null, customerPhone: String? = null, site: String? = null, startDate: String? = null): Any?
    suspend fun deleteRepairOrder(id: Long): Any?
    suspend fun updateRepairOrder(id: Long, orderNumber: String, customerName: String, customerPhone: String, vehicleRegistration: String, mileage: Long?): Any?
    suspend fun createRepairOrder(id: Long, customerId: Long, action: String?, orderNumber: String, customerName: String, customerPhone: String, vehicleRegistration: String?, description: String): Any?
    fun filterTalneNo(status: Long, limit: String, filter: RepairOrderFilter): Jd.f_2<*>
}
