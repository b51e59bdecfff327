package app.data.flows

import app.entity.UploadEntity
import app.usecase.SortedUploadsCollector
import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<List<UploadEntity>>,
    private val mode: Int,
) : Flow<List<Upload>> {
    override suspend fun collect(collector: FlowCollector<List<Upload>>) {
        // Mode 0 maps the entities in the order they arrive; any other value sends each batch
        // through SortedUploadsCollector after mapping.
        when (mode) {
            0 -> source.collect(UploadMappingCollector(collector))
            else -> source.collect(UploadMappingCollector(SortedUploadsCollector(collector)))
        }
    }
}
