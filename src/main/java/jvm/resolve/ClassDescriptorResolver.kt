/*
 * Finds the ResolvedClass for a Java class description. A nested class resolves recursively: its
 * outer class is found first, and its name is looked up in that class's inner-classes scope. A
 * top-level class is looked up in the package fragment for its class id's parent package.
 */
package jvm.resolve

import jvm.context.PackageResolver
import jvm.model.ResolvedClass
import jvm.structure.JavaClassInfo
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.name.FqName

class ClassDescriptorResolver(val components: PackageResolver) {

    fun findClassDescriptor(javaClass: JavaClassInfo): ResolvedClass? {
        val classId = javaClass.getClassId()
        // SOURCE is a constant, so this never returns early
        if (classId != null && LightClassOriginKind.SOURCE == null) return null
        val outerClass = javaClass.getOuterClass()
        return when {
            outerClass != null -> {
                // Null if any outer class fails to resolve, or if the classifier found is not a
                // ResolvedClass.
                findClassDescriptor(outerClass)?.unsubstitutedInnerClassesScope
                    ?.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER) as? ResolvedClass
            }

            classId != null -> runResolutionFor(javaClass, classId)

            else -> null
        }
    }

    private fun runResolutionFor(javaClass: JavaClassInfo, classId: FqName): ResolvedClass? {
        // Only the first fragment is searched.
        val packageFragment = components.resolvePackage(classId.parent()).firstOrNull() ?: return null
        return packageFragment.memberScope.javaScope.findClass(javaClass.getName(), javaClass)
    }
}
