/*
 * Re-emits each incoming upload list downstream, sorted by createdAt in descending order through
 * UploadRecencyComparator.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.FlowCollector

class SortedUploadsCollector<in T : List<Upload>>(private val upstream: FlowCollector<List<Upload>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(value.sortedWith(UploadRecencyComparator()))
    }
}
