/*
 * Hooks that let extensions add class names, functions, constructors, fields, synthetic methods
 * and nested names to a class being resolved, and rewrite its properties. Methods that take a
 * nullable result return Unit, while the name methods return a list and filterProperties returns
 * the property to use. COMPOSITE is one shared CompositeClassExtension that forwards every hook to
 * all registered extensions.
 */
package jvm.resolve

import jvm.classes.LazyClass
import jvm.context.ResolverContext
import jvm.model.ResolvedClass
import jvm.property.ResolvedProperty
import jvm.result.ClassResult
import kotlin.reflect.jvm.internal.impl.name.Name

interface ExtensionPoint {

    fun collectClassNames(thisDescriptor: LazyClass, c: ResolverContext): ArrayList<Name>

    fun collectFunctions(thisDescriptor: ResolvedClass, name: Name, result: ArrayList<ResolvedProperty>?, c: ResolverContext)

    fun collectConstructors(thisDescriptor: ResolvedClass, result: ArrayList<ResolvedProperty>?, c: ResolverContext)

    fun filterProperties(thisDescriptor: ResolvedClass?, propertyDescriptor: ResolvedProperty, c: ResolverContext): ResolvedProperty

    fun collectPropertyNames(thisDescriptor: ResolvedClass, c: ResolverContext): ArrayList<Name>

    fun collectFields(thisDescriptor: ResolvedClass, name: Name, result: ClassResult?, c: ResolverContext)

    fun collectSyntheticMethods(thisDescriptor: LazyClass, name: Name, result: ArrayList<ResolvedProperty>?, c: ResolverContext)

    fun collectNestedNames(thisDescriptor: ResolvedClass, c: ResolverContext): ArrayList<Name>

    companion object {
        val COMPOSITE = CompositeClassExtension()
    }
}
