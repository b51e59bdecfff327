/*
 * Adapts a list collector by passing each emitted list through mapper and forwarding the result
 * downstream.
 */
package app.data.flows

import kotlinx.coroutines.flow.FlowCollector

class ResultListCollector(
    private val downstream: FlowCollector<Any>,
    private val mapper: (List<*>) -> Any,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(mapper.invoke(value))
    }
}
