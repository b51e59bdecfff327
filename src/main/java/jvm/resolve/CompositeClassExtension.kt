/*
 * Forwards each ExtensionPoint call to every extension in ExtensionRegistry.extensions, in the
 * registry's iteration order. Name collectors concatenate each extension's list into one new
 * ArrayList, so duplicates are kept. Methods that take a result pass the same result object to
 * each extension in turn. filterProperties chains, feeding each extension the previous one's
 * output. With no registered extensions, the name lists are empty and the property comes back
 * unchanged.
 */
package jvm.resolve

import jvm.classes.LazyClass
import jvm.context.ResolverContext
import jvm.model.ResolvedClass
import jvm.property.ResolvedProperty
import jvm.registry.ExtensionRegistry
import jvm.result.ClassResult
import kotlin.reflect.jvm.internal.impl.name.Name

class CompositeClassExtension : ExtensionPoint {

    /**
     * A fresh list is built on each call, so callers can change it without touching any
     * extension's own list.
     */
    override fun collectClassNames(thisDescriptor: LazyClass, c: ResolverContext): ArrayList<Name> =
        ExtensionRegistry.extensions.flatMapTo(ArrayList()) { it.collectClassNames(thisDescriptor, c) }

    override fun collectFunctions(thisDescriptor: ResolvedClass, name: Name, result: ArrayList<ResolvedProperty>?, c: ResolverContext) {
        ExtensionRegistry.extensions.forEach { it.collectFunctions(thisDescriptor, name, result, c) }
    }

    override fun collectConstructors(thisDescriptor: ResolvedClass, result: ArrayList<ResolvedProperty>?, c: ResolverContext) {
        ExtensionRegistry.extensions.forEach { it.collectConstructors(thisDescriptor, result, c) }
    }

    override fun filterProperties(thisDescriptor: ResolvedClass?, propertyDescriptor: ResolvedProperty, c: ResolverContext): ResolvedProperty {
        var current = propertyDescriptor
        // With extensions A then B the result is B.filterProperties(A.filterProperties(p)), so
        // registry order decides the outcome.
        ExtensionRegistry.extensions.forEach { current = it.filterProperties(thisDescriptor, current, c) }
        return current
    }

    override fun collectPropertyNames(thisDescriptor: ResolvedClass, c: ResolverContext): ArrayList<Name> {
        return ExtensionRegistry.extensions.flatMapTo(ArrayList()) { it.collectPropertyNames(thisDescriptor, c) }
    }

    override fun collectFields(thisDescriptor: ResolvedClass, name: Name, result: ClassResult?, c: ResolverContext) {
        ExtensionRegistry.extensions.forEach { it.collectFields(thisDescriptor, name, result, c) }
    }

    override fun collectSyntheticMethods(thisDescriptor: LazyClass, name: Name, result: ArrayList<ResolvedProperty>?, c: ResolverContext) {
        ExtensionRegistry.extensions.forEach { it.collectSyntheticMethods(thisDescriptor, name, result, c) }
    }

    override fun collectNestedNames(thisDescriptor: ResolvedClass, c: ResolverContext): ArrayList<Name> {
        return ExtensionRegistry.extensions.flatMapTo(ArrayList()) { it.collectNestedNames(thisDescriptor, c) }
    }
}
