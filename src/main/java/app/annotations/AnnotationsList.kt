/*
 * Backs Annotations with a fixed List and answers lookups by a linear scan through the shared
 * helpers.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.c_2

class AnnotationsList(private val annotations: List<AnnotationDescriptor>) : Annotations {
    /**
     * Goes through findAnnotation below, so it is true exactly when findByFqName finds a match.
     */
    override fun containsFqName(fqName: c_2): Boolean {
        return Annotations.AnnotationHelpers.containsFqName(this, fqName)
    }

    override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

    override fun findAnnotation(fqName: c_2): AnnotationDescriptor? {
        return Annotations.AnnotationHelpers.findByFqName(this, fqName)
    }

    override fun toString(): String {
        return annotations.toString()
    }
}
