/*
 * Exposes a flow that picks the intro and outro videos out of a repair order's observed video
 * uploads, keyed by the order id.
 */
package app.usecase

import app.data.repository.OrderRepository
import kotlinx.coroutines.flow.Flow

class GetRepairOrderVideoUploadListUseCase(
    private val repairOrderVideoUploadRepository: OrderRepository,
) : AbstractUseCase<Long, Flow<GetRepairOrderVideosResult>>() {

    override fun getSource(
        parameter: Long
    ): Flow<GetRepairOrderVideosResult> = IntroOutroFlow(
        upstream = repairOrderVideoUploadRepository.observeOrder(parameter)
    )
}
