/*
 * Maps each incoming entity batch to Upload models with UploadMapper and emits the mapped list
 * downstream once per batch, keeping its order.
 */
package app.data.flows

import app.entity.UploadEntity
import app.mapper.UploadMapper
import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.FlowCollector

internal class UploadMappingCollector(
    private val downstream: FlowCollector<List<Upload>>,
) : FlowCollector<List<UploadEntity>> {
    override suspend fun emit(value: List<UploadEntity>) {
        downstream.emit(value.map { UploadMapper.toUpload(it) })
    }
}
