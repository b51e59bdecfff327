/*
 * Emits its one stored failure Result into whatever collector it is invoked with.
 */
package app.usecase

import app.model.Result
import kotlinx.coroutines.flow.FlowCollector

class UploadVideosEmitAction(private val state: Result<Unit>.Failure) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        collector.emit(state)
    }
}
