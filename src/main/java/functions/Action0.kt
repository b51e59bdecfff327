package functions

/**
 * A function of no arguments that Java classes can implement (Object invoke()); usable wherever a
 * Kotlin () -> Any? is expected.
 */
interface Action0 : () -> Any?
