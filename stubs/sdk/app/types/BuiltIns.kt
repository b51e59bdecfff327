// Stand-in for a kotlin-reflect type that merged kotlin-reflect code (app.collections.ValueProjection) knows only as
// app.types.BuiltIns and maps to its result type; which class it was cannot be told. Called members only.
package app.types

interface BuiltIns {
    /** The type this element yields. */
    fun resultType(): Any?
}
