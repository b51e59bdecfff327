// Stand-in for the Kotlin standard library's FlatteningSequence (internal to the standard library, made by
// Sequence.flatMap), which merged kotlin-reflect code (app.annotations.CompositeAnnotations) builds as Dd.f_2 from a
// sequence, a transformer and an iterator function. Called members only.
package Dd

/** The elements of the iterators of the transformed elements of [sequence], one after another. */
class f_2<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : Sequence<E> {
    override fun iterator(): Iterator<E> = sequence.flatMap { iterator(transformer(it)).asSequence() }.iterator()
}
