// Stand-in for a Java class as merged kotlin-reflect code (jvm.resolve.ClassDescriptorResolver, kotlin-reflect's Java
// descriptor resolver) knows it, jvm.structure.JavaClassInfo: its qualified name, its outer class and its name.
// Called members only.
package jvm.structure

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaClassInfo {
    /** The qualified name, or null for a local or anonymous class. */
    fun getClassId(): FqName?

    /** The class this one is nested in, or null for a top-level class. */
    fun getOuterClass(): JavaClassInfo?

    fun getName(): Name
}
