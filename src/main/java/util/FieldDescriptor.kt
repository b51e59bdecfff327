package util

import android.os.Bundle

/**
 * The argument check of the navigation argument classes (fromBundle): the bundle gets the argument
 * class's class loader, then is asked for the key.
 */
object FieldDescriptor {
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
