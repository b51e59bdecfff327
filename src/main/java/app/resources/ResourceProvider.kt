package app.resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * Reads the app's string resources for classes that hold no Context of their own (remote data
 * sources, preferences, view models).
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    /** The string with its format arguments filled in, as Context.getString(id, args) does. */
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
}
