/*
 * Wraps a source flow and, when collected, passes every emission through one of three collectors
 * chosen by kind, so one wrapper type serves several element mappings.
 */
package app.data.flows

import app.collectors.MappedFlowCollector
import app.usecase.UploadStatusCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.raldator.androidapp.domain.entity.Upload

class MappingFlow(
    private val source: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {

    // kind selects the collector that maps each emitted value
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> source.collect(RepairOrderVideoUploadMapper(collector))

            // The source is cast to a list of uploads without a check, so a wrong element type
            // fails only once the collector uses the value.
            1 -> (source as Flow<List<Upload>>).collect(UploadStatusCollector(collector))

            else -> source.collect(MappedFlowCollector(collector))
        }
    }
}
