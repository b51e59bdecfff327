// Stand-in for the package-fragment provider that merged kotlin-reflect code (jvm.resolve.ClassDescriptorResolver,
// kotlin-reflect's Java descriptor resolver) knows as jvm.context.PackageResolver: it gives the package fragments of
// a package, whose member scope finds a Java class's descriptor. Called members only.
package jvm.context

import jvm.model.ResolvedClass
import jvm.structure.JavaClassInfo
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface PackageResolver {
    /** The fragments of the package [fqName], possibly none. */
    fun resolvePackage(fqName: FqName): List<PackageFragment>

    /** One fragment of a package. */
    interface PackageFragment {
        val memberScope: MemberScope
    }

    /** The members of a package fragment. */
    interface MemberScope {
        val javaScope: JavaScope
    }

    /** The Java classes of a package fragment. */
    interface JavaScope {
        /** The descriptor of [javaClass], named [name], or null when the fragment has none. */
        fun findClass(name: Name, javaClass: JavaClassInfo): ResolvedClass?
    }
}
