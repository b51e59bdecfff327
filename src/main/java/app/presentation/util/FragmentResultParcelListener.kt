/*
 * Reads a Parcelable of the given type from the result bundle under its own stored key, ignoring
 * the request key. The callback runs only when that value is not null.
 */
package app.presentation.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

class FragmentResultParcelListener<T : Any>(
    private val key: String,
    private val type: Class<T>,
    private val callback: (T) -> Unit
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val result = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, type)
        } else {
            bundle.getParcelable<Parcelable>(key) as T?
        }

        if (result != null) {
            callback.invoke(result)
        }
    }
}
