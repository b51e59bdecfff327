/*
 * Turns each emitted list of joined video and upload rows into UploadRepairOrderVideo items. The
 * type comes from the video entity, and status and progress come from the mapped upload.
 */
package app.data.flows

import app.entity.RepairOrderVideoWithUpload
import app.mapper.UploadMapper
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.UploadRepairOrderVideo
import kotlinx.coroutines.flow.FlowCollector

internal class RepairOrderVideoUploadMapper(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val mapped = (value as List<RepairOrderVideoWithUpload>).map { row ->
            val type = RepairOrderVideoType.valueOf(row.repairOrderVideoUploadEntity.type)
            val upload = UploadMapper.toUpload(row.uploadEntity)
            UploadRepairOrderVideo(
                type = type,
                status = upload.status,
                progress = upload.progress,
            )
        }
        // Each input list produces exactly one emission, and an empty list is forwarded as empty.
        downstream.emit(mapped)
    }
}
