package views

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/**
 * Finds a layout's views for the screens that build their view binding by hand: the view with the id among the
 * root's descendants (the root itself included), or null when the layout has none.
 */
object ViewLookup {

    @JvmStatic
    fun findChildViewById(@IdRes id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(@IdRes id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun find(@IdRes id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun findView(@IdRes id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
