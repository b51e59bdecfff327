/*
 * Cold flow adapter that turns database lists of upload relations into lists of Upload domain
 * objects. collect subscribes upstream through UploadListCollector, which maps each item's
 * uploadEntity with UploadMapper. Each upstream emission yields exactly one downstream list, and
 * empty lists are included.
 */
package app.data.flows

import app.entity.CustomerVideoWithUpload
import app.mapper.UploadMapper
import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadListFlow(
    private val upstream: Flow<List<CustomerVideoWithUpload>>,
) : Flow<List<Upload>> {
    override suspend fun collect(collector: FlowCollector<List<Upload>>) {
        upstream.collect(UploadListCollector(collector))
    }

    class UploadListCollector(
        private val downstream: FlowCollector<List<Upload>>,
    ) : FlowCollector<List<CustomerVideoWithUpload>> {
        override suspend fun emit(value: List<CustomerVideoWithUpload>) {
            downstream.emit(value.map { UploadMapper.toUpload(it.uploadEntity) })
        }
    }
}
