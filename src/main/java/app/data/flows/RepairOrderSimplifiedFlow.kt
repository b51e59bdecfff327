/*
 * Turns a stream of stored repair-order lists into a stream of simplified repair-order lists.
 * Collecting this flow collects the source with a wrapping collector, so each list the source
 * emits is mapped and passed downstream in the same order. Nothing is read from the source until
 * collect is called.
 */
package app.data.flows

import app.entity.RepairOrderEntity
import app.mapper.RepairOrderUtils
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RepairOrderSimplifiedFlow(
    private val source: Flow<List<RepairOrderEntity>>
) : Flow<List<RepairOrderSimplified>> {
    override suspend fun collect(collector: FlowCollector<List<RepairOrderSimplified>>) {
        source.collect(RepairOrderSimplifiedCollector(collector))
    }

    private class RepairOrderSimplifiedCollector(
        private val downstream: FlowCollector<List<RepairOrderSimplified>>
    ) : FlowCollector<List<RepairOrderEntity>> {
        override suspend fun emit(value: List<RepairOrderEntity>) {
            val mapped = value.map {
                // dateOpened becomes openedDate, and mpiState is parsed into state by
                // RepairOrderUtils.parseRepairOrderState; every other field is copied across under
                // the same meaning.
                RepairOrderSimplified(
                    id = it.id,
                    repairOrderNumber = it.repairOrderNumber,
                    openedDate = it.dateOpened,
                    state = RepairOrderUtils.parseRepairOrderState(it.mpiState),
                    customerId = it.customerId,
                    customerName = it.customerName,
                    customerEmail = it.customerEmail,
                    customerPhone = it.customerPhone,
                    serviceAdvisorId = it.serviceAdvisorId,
                )
            }
            // An empty source list is still emitted downstream as an empty list.
            downstream.emit(mapped)
        }
    }
}
