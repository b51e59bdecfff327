// Stand-in for the Kotlin standard library's Sequence.mapNotNull and Sequence.firstOrNull, which merged
// kotlin-reflect code (app.annotations.CompositeAnnotations) calls as Dd.t_2.n and Dd.t_2.k. Called members only.
package Dd

object t_2 {
    /** The non-null results of [transform] over the sequence. */
    @JvmStatic
    fun <T, R : Any> n(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)

    /** The first element, or null when the sequence is empty. */
    @JvmStatic
    fun <T> k(sequence: Sequence<T>): T? = sequence.firstOrNull()
}
