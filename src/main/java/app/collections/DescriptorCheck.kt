/*
 * A test on a Java method descriptor plus a description of what it requires. The helper returns
 * null when the test passes and the description as the failure message when it fails.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor

internal interface DescriptorCheck {

    fun check(functionDescriptor: JavaMethodDescriptor): Boolean

    fun description(): String

    fun invalidMessage(functionDescriptor: JavaMethodDescriptor): String?

    object DescriptorCheckHelper {

        fun invalidMessageIfFailed(check: DescriptorCheck, functionDescriptor: JavaMethodDescriptor): String? =
            if (check.check(functionDescriptor)) null else check.description()
    }
}
