package futures

import Gd.J_2

internal object DeferredFutures {
    /**
     * Converts a coroutine Deferred to a future.
     */
    fun asListenableFuture(deferred: J_2): F1.b_2.d_2<Any?> {
        // Fixed tag string passed to DeferredResolver together with the wrapped value.
        return F1.b_2.a(DeferredResolver(deferred, "Deferred.asListenableFuture"))
    }
}
