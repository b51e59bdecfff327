/*
 * Default extra-check function for single-name signature checks; returns null for every
 * descriptor.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.descriptors.e_2

object NullNameMapper : (e_2) -> String? {

    override fun invoke(functionDescriptor: e_2): String? {
        return null
    }
}
