// Stand-in for Compose UI's Placeable and its PlacementScope (androidx.compose.ui.layout), which the merged library
// code in app.usecase.bindings.ResultDispatcher knows only by their obfuscated names d0_2 and d0_2.a_2, with the
// call that places a placeable inside a layout's placement block; Compose is not on this build's class path.
// Called members only.
package androidx.compose.ui.layout

/** A measured layout element that its parent places (Placeable). */
open class d0_2 {
    /** Where the parent placed it, relative to the parent's top left corner. */
    var x: Int = 0
        internal set
    var y: Int = 0
        internal set

    /** The receiver of a layout's placement block (Placeable.PlacementScope). */
    open class a_2 {
        companion object {
            /** Places the placeable at (x, y) in the layout that this scope places for. */
            @JvmStatic
            fun d(scope: a_2, placeable: d0_2, x: Int, y: Int) {
                placeable.x = x
                placeable.y = y
            }
        }
    }
}
