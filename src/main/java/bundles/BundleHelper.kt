package bundles

import android.os.Bundle

/** The first check of a generated Args.fromBundle: the bundle reads with the Args class's loader. */
object BundleHelper {

    /** Sets the class loader of argsClass on bundle and tells whether it holds key (name is the bundle's name). */
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
