package app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base for use cases that hand out a flow without suspending (an upload count, the uploads of a
 * repair order); runInContext collects it.
 */
abstract class AbstractUseCase<in P, out R> {

    abstract fun getSource(parameter: P): R
}

/**
 * Collects the use case's flow into collector until the caller's coroutine ends; a null flow
 * delivers nothing.
 */
suspend fun <P, T> AbstractUseCase<P, Flow<T>?>.runInContext(params: P, collector: FlowCollector<T>) {
    getSource(params)?.collect(collector)
}
