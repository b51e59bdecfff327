package androidx.activity

import android.view.View

/** Find the parent of a view, but limit the result to be a [View] itself, otherwise return null */
internal object x_2 : (View) -> View? {
    /**
     * Null when the view has no parent or the parent is not a View, such as the view root.
     */
    override fun invoke(view: View): View? = (view.parent as? View)
}
