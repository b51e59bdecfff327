package app.data.flows

import app.collectors.MappedFlowCollector
import app.usecase.UploadStatusCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow(
    private val source: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {

    // kind selects the collector that maps each emitted value
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any kind other than 0 or 1 falls through to MappedFlowCollector rather than failing.
        when (kind) {
            // Kind 0 expects upstream lists of RepairOrderVideoWithUpload.
            0 -> source.collect(RepairOrderVideoUploadMapper(collector))

            1 -> source.collect(UploadStatusCollector(collector))

            else -> source.collect(MappedFlowCollector(collector))
        }
    }
}
