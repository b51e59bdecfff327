package functions

/**
 * A function of two arguments that Java classes can implement; usable wherever a Kotlin (A, B) -> R is
 * expected.
 */
interface BiFunction<in A, in B, out R> : (A, B) -> R
