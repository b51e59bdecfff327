/*
 * A coroutine context element, found under its companion Key, that carries a dispatcher and an
 * atomic reference count starting at zero.
 */
package app.room.support

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionElement(open val dispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    open val referenceCount = AtomicInteger(0)

    override val key get() = TransactionElement

    companion object Key : CoroutineContext.Key<TransactionElement>
}
