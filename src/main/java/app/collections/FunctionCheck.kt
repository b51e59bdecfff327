/*
 * Sealed base for descriptor checks that stores the description and sends invalidMessage through
 * DescriptorCheckHelper. A failing check therefore reports its own description, and a passing one
 * reports null. Each subclass offers a shared instance with a fixed message.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor

internal sealed class FunctionCheck(private val description: String) : DescriptorCheck {

    final override fun description(): String = description

    /**
     * Declared final, so every subclass reports failures the same way and only check differs.
     */
    final override fun invalidMessage(functionDescriptor: JavaMethodDescriptor): String? {
        return DescriptorCheck.DescriptorCheckHelper.invalidMessageIfFailed(this, functionDescriptor)
    }

    class MemberOrExtensionCheck(description: String) : FunctionCheck(description = description) {
        /**
         * Passes when there is a dispatch receiver (a member) or an extension receiver.
         */
        override fun check(functionDescriptor: JavaMethodDescriptor): Boolean {
            return functionDescriptor.dispatchReceiverParameter != null || functionDescriptor.extensionReceiverParameter != null
        }

        companion object {
            val instance: MemberOrExtensionCheck = MemberOrExtensionCheck("must be a member or an extension function")
        }
    }

    class MemberFunctionCheck(description: String) : FunctionCheck(description = description) {
        /**
         * A top-level extension function has no dispatch receiver, so it fails here but passes
         * MemberOrExtensionCheck.
         */
        override fun check(functionDescriptor: JavaMethodDescriptor): Boolean {
            return functionDescriptor.dispatchReceiverParameter != null
        }

        companion object {
            val instance: MemberFunctionCheck = MemberFunctionCheck("must be a member function")
        }
    }
}
