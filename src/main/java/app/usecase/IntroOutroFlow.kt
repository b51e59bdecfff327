/*
 * Wraps a flow of video lists and, when collected, maps each list to an intro/outro pair. Each
 * side holds the first video of that type, or null when the list has none.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.UploadRepairOrderVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class IntroOutroFlow(
    private val upstream: Flow<List<UploadRepairOrderVideo>>,
) : Flow<GetRepairOrderVideosResult> {
    override suspend fun collect(collector: FlowCollector<GetRepairOrderVideosResult>) {
        // Each upstream list yields exactly one result, so later videos of the same type are
        // ignored.
        upstream.map { list ->
            GetRepairOrderVideosResult(
                introVideo = list.firstOrNull { it.type == RepairOrderVideoType.INTRO },
                outroVideo = list.firstOrNull { it.type == RepairOrderVideoType.OUTRO }
            )
        }.collect(collector)
    }
}
