// Stand-in for AppCompat's tooltip handler (androidx.appcompat.widget.TooltipCompatHandler, package-private in the
// served library) under the obfuscated name that merged library code (app.presentation.record.ViewActionRunnable)
// uses: a() is its hide runnable's body. Nothing in the app makes one.
package androidx.appcompat.widget

class i0_2 {
    var shown = false

    fun a() {
        shown = false
    }
}
