package app.functions

/** functions.BiFunction under the name that this package's callers import. */
interface BiFunction<in A, in B, out R> : functions.BiFunction<A, B, R>
