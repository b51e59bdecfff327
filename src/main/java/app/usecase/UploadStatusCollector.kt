/*
 * Reduces each list of uploads to a single overall status and emits it downstream.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.FlowCollector

class UploadStatusCollector<in T : List<Upload>>(private val upstream: FlowCollector<Upload.Status>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Priority runs UPLOADING, then PENDING, then FAILED; for example, [FAILED, PENDING] gives
        // PENDING, and an empty list or one with none of these gives COMPLETED.
        val overall = when {
            value.find { it.status == Upload.Status.UPLOADING } != null -> Upload.Status.UPLOADING
            value.find { it.status == Upload.Status.PENDING } != null -> Upload.Status.PENDING
            value.find { it.status == Upload.Status.FAILED } != null -> Upload.Status.FAILED
            else -> Upload.Status.COMPLETED
        }
        upstream.emit(overall)
    }
}
