package functions

/**
 * A callback of one argument that Java classes can implement (Object invoke(Object)); usable wherever a
 * Kotlin (P) -> Unit is expected.
 */
interface Action1<in P> : (P) -> Unit
