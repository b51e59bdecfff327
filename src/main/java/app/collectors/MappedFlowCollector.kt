package app.collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of MappingFlow for a kind that has no mapping of its own: each value goes on unchanged.
 */
class MappedFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
