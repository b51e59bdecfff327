// Stand-in for the Kotlin standard library's Iterable.asSequence, which merged kotlin-reflect code
// (app.annotations: CompositeAnnotations, AsSequenceMapper) calls as oc.v_2.E and whose result it reads back as the
// iterable it wraps (field a). Called members only.
package oc

object v_2 {
    /** A sequence over the iterable's elements, in its order. */
    @JvmStatic
    fun <T> E(iterable: Iterable<T>): IterableSequence<T> = IterableSequence(iterable)

    /** Iterable.asSequence's result: a sequence that keeps the iterable it runs over. */
    class IterableSequence<T>(@JvmField val a: Iterable<T>) : Sequence<T> {
        override fun iterator(): Iterator<T> = a.iterator()
    }
}
