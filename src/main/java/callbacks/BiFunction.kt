package callbacks

/** functions.BiFunction under the name that this package's callers import. */
typealias BiFunction<A, B, R> = functions.BiFunction<A, B, R>
