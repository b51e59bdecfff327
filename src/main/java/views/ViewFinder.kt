package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child view by id, as generated view bindings do (id first, then the root to search). */
object ViewFinder {
    fun findView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
