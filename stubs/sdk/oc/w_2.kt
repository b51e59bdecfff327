// Stand-in for the Kotlin standard library's empty iterator (kotlin.collections.EmptyIterator, internal to the
// standard library), which merged kotlin-reflect code (app.annotations.Annotations.EMPTY) knows as oc.w_2 and reads
// as its single instance x. Called members only.
package oc

object w_2 {
    /** An iterator that has no elements. */
    @JvmField
    val x: Iterator<Nothing> = emptyList<Nothing>().iterator()
}
