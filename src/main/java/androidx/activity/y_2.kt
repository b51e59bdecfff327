package androidx.activity

import android.view.View

/**
 * Helper object to resolve a [w_2] from the tag of a view. Declared as an object to
 * avoid allocations.
 */
internal object y_2 : (View) -> w_2? {
    override fun invoke(view: View): w_2? {
        // Null when the tag is unset or holds something other than a w_2.
        return view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
            as? w_2
    }
}
