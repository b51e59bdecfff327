/*
 * Wraps a fixed fqName as a function that looks it up in any Annotations and returns null when it
 * is absent.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.c_2

class AnnotationFinder (private val fqName: c_2): (Annotations) -> AnnotationDescriptor? {
    override fun invoke(annotations: Annotations): AnnotationDescriptor? {
        return annotations.findAnnotation(fqName)
    }
}
