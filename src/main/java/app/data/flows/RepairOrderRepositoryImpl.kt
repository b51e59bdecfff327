/*
 * Serves repair orders by combining remote calls through api with local storage through dao. Each
 * operation gives a network step, a mapper and, depending on the helper, a local query or a
 * transform to resultNetworkFlow, resultNetworkSimple or resultNetworkSafe. Most of those steps
 * are small function objects built around this repository. The two Flow-returning operations pass
 * their helper's flow through distinctUntilChanged. RepairOrderFlowMapper turns a stream of stored
 * orders with MPI lines into domain RepairOrder values, one output per input.
 */
package app.data.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.data.repository.RepairOrderRepository
import app.dao.MessageDao3
import app.entity.RepairOrderWithMpiLines
import app.mapper.MpiLineMapper
import app.mapper.RepairOrderUtils
import app.mapper.parseWorkType
import app.model.Result
import app.remote.GetRepairOrderCoroutine
import app.remote.RepairOrderRemoteDataSource
import app.remote.SendRepairOrderCoroutine
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.data.request.RepairOrderRequestBody
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrder
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.domain.entity.Upload

class RepairOrderRepositoryImpl(
    val dao: MessageDao3,
    val api: RepairOrderRemoteDataSource
) : RepairOrderRepository {

    /**
     * FetchSupplier gives the local query, and the network step runs GetRepairOrderCoroutine
     * through api. The mapper converts the raw order and each raw line item, then stores them
     * together in one insertWithMpiLines call. A Result equal to the one just emitted is not
     * passed on.
     */
    override fun observeTalneNo(orderId: Long): Flow<Result<RepairOrder?>> {
        return (
            resultNetworkFlow(
                query = FetchSupplier(this, orderId),
                networkCall = { api.getResourceResult(GetRepairOrderCoroutine(api, orderId)) },
                mapper = { raw: RepairOrderRaw ->
                    val repairOrderEntity = RepairOrderUtils.toRepairOrderDto(raw)
                    val lines = raw.lineItemList.map { MpiLineMapper.toMpiLineDtoFromRaw(it) }
                    dao.insertWithMpiLines(RepairOrderWithMpiLines(repairOrderEntity, lines))
                }
            )
        ).distinctUntilChanged()
    }


    /**
     * The six nullable strings go into UpdateRepairOrderContinuation unchanged, nulls included.
     * UpdateRepairOrderResultContinuation gets only this repository and acts as the mapper.
     */
    override suspend fun fetchTalneNo(
        repairOrderId: Long,
        status: String?,
        notes: String?,
        description: String?,
        expectedDate: String?,
        name: String?,
        phone: String?
    ): Result<Unit> {
        return resultNetworkSimple(
            network = UpdateRepairOrderContinuation(
                this, repairOrderId, status, notes,
                description, expectedDate, name, phone
            ),
            mapper = UpdateRepairOrderResultContinuation(this)
        )
    }

    /**
     * Each lambda builds a new DuplicateRepairOrderContinuation or
     * DuplicateRepairOrderResponseContinuation on every call and invokes it at once.
     * RepairOrderMapperFunction is the transform.
     */
    override suspend fun deleteRepairOrder(orderId: Long): Result<RepairOrderSimplified?> {
        return resultNetworkSafe(
            network = { DuplicateRepairOrderContinuation(
                this, orderId
            )() },
            mapper = { DuplicateRepairOrderResponseContinuation(this, it)() },
            transform = RepairOrderMapperFunction()
        )
    }

    /**
     * Unlike deleteRepairOrder, the function objects are passed directly rather than wrapped in
     * lambdas. dueDate, the only nullable argument, is forwarded by name.
     */
    override suspend fun updateRepairOrder(
        customerId: Long,
        orderNumber: String,
        description: String,
        status: String,
        notes: String,
        dueDate: Long?
    ): Result<RepairOrderSimplified?> {
        return resultNetworkSafe(
            network = AddRepairOrderLambda(this, customerId, orderNumber, description, status, notes, dueDate = dueDate),
            mapper = AddRepairOrderResponseLambda(this),
            transform = RepairOrderResponseMapper()
        )
    }


    override suspend fun createRepairOrder(
        orderId: Long,
        customerId: Long,
        serviceCode: String,
        problem: String,
        notes: String,
        technician: String,
        address: String,
        contactPhone: String
    ): Result<Unit> {
        // Only orderId goes to SendRepairOrderCoroutine directly. customerId becomes
        // service_advisor_id, and the six strings fill the body in the pairing shown, for example
        // address to multiclip_resolution and problem to intro_thumbnail. An argument of "" or "
        // " becomes null, while " x " is kept with its spaces.
        return resultNetworkSimple(
            network = {
                api.getResourceResult(
                    SendRepairOrderCoroutine(
                        api, orderId,
                        // Blank optional fields are sent as null
                        RepairOrderRequestBody(
                            service_advisor_id = customerId,
                            multiclip_resolution = address.takeUnless { it.isBlank() },
                            multiclip_orientation = contactPhone.takeUnless { it.isBlank() },
                            intro = serviceCode.takeUnless { it.isBlank() },
                            outro = notes.takeUnless { it.isBlank() },
                            intro_thumbnail = problem.takeUnless { it.isBlank() },
                            outro_thumbnail = technician.takeUnless { it.isBlank() }
                        )
                    )
                )
            },
            mapper = SendRepairOrderContinuation(this)
        )
    }


    /**
     * The query supplier and the network lambda both get customerId, searchKey and filter. The
     * mapper gets only this repository and its argument. Consecutive equal list results are
     * dropped.
     */
    override fun filterTalneNo(
        customerId: Long,
        searchKey: String,
        filter: RepairOrderFilter
    ): Flow<Result<List<RepairOrderSimplified>>> {
        return (
            resultNetworkFlow(
                query = FilteredRepairOrderSupplier(filter, this, customerId, searchKey),
                networkCall = BrowseTalneNoLambda(this, customerId, searchKey, filter),
                mapper = { BrowseTalneNoContinuation(this, it)() }
            )
        ).distinctUntilChanged()
    }

    // Maps stored repair orders with their MPI lines to domain repair orders
    class RepairOrderFlowMapper(private val source: Flow<RepairOrderWithMpiLines?>) :
        Flow<RepairOrder?> {
        /**
         * Every call to collect starts a fresh collection of source, so the mapping runs again for
         * each collector and nothing is cached here.
         */
        override suspend fun collect(collector: FlowCollector<RepairOrder?>) {
            source.collect(RepairOrderMappingCollector(collector))
        }

        class RepairOrderMappingCollector(private val collector: FlowCollector<RepairOrder?>) :
            FlowCollector<RepairOrderWithMpiLines?> {
            override suspend fun emit(value: RepairOrderWithMpiLines?) {
                // A null stored value produces a null emission instead of being skipped, so
                // downstream sees one value per upstream value.
                val order = value?.let { withLines ->
                    val repairEntity = withLines.repairOrderEntity
                    // The stored mpiState text becomes the domain state through RepairOrderUtils,
                    // which decides what an unrecognised value yields.
                    val state = RepairOrderUtils.parseRepairOrderState(repairEntity.mpiState)
                    // Stored lines are always reported as COMPLETED uploads with progress
                    // 0; categoryName copies the category value.
                    val lines = withLines.mpiLineEntityList.map { line ->
                        MpiLine(
                            id = line.id, category = line.category,
                            categoryName = line.category, name = line.name,
                            workType = parseWorkType(line.workType), comments = line.comments,
                            videoThumbnail = line.videoThumbnail, videoClipUrlList = line.videoClipUrlList,
                            uploadStatus = Upload.Status.COMPLETED, progress = 0
                        )
                    }
                    // Entity fields are copied one to one, except that dateOpened becomes
                    // openedDate and state and mpiLineList come from the conversions above.
                    RepairOrder(
                        id = repairEntity.id, repairOrderNumber = repairEntity.repairOrderNumber,
                        openedDate = repairEntity.dateOpened, state = state,
                        customerId = repairEntity.customerId,
                        customerName = repairEntity.customerName,
                        customerEmail = repairEntity.customerEmail,
                        customerPhone = repairEntity.customerPhone,
                        serviceAdvisorId = repairEntity.serviceAdvisorId,
                        introVideoUrl = repairEntity.introVideoUrl,
                        introThumbUrl = repairEntity.introThumbUrl,
                        outroVideoUrl = repairEntity.outroVideoUrl,
                        outroThumbUrl = repairEntity.outroThumbUrl,
                        mpiLineList = lines,
                    )
                }
                // This suspends until the downstream collector has handled the value; only then
                // does control return to source.
                collector.emit(order)
            }
        }
    }
}
