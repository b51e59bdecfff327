// Stand-in for the iterator function that the Kotlin standard library's Sequence.flatMap hands to its flattening
// sequence (Sequence::iterator), which merged kotlin-reflect code (app.annotations.CompositeAnnotations) knows as
// the single instance Dd.s_2.x. The code hands it untyped sequences, so it takes Any and yields the element type
// that the caller expects. Called members only.
package Dd

object s_2 {
    /** The iterator of a sequence. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val x: (Any?) -> Iterator<Nothing> = { (it as Sequence<Nothing>).iterator() }
}
