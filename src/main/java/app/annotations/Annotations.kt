/*
 * Defines an iterable, read-only set of annotation descriptors that can be searched by fqName,
 * plus a shared empty instance and helpers that implementations delegate to. The helpers chain
 * together: containsFqName calls findAnnotation, and findByFqName scans by iteration.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.c_2
import oc.w_2

interface Annotations : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean

    fun containsFqName(fqName: c_2): Boolean

    fun findAnnotation(fqName: c_2): AnnotationDescriptor?

    object EmptyAnnotations {
        // Always empty, so findAnnotation returns null and containsFqName, through the helper,
        // returns false.
        val EMPTY: Annotations = object : Annotations {
            override fun containsFqName(fqName: c_2): Boolean {
                return AnnotationHelpers.containsFqName(this, fqName)
            }

            override fun isEmpty(): Boolean {
                return true
            }

            override fun iterator(): Iterator<AnnotationDescriptor> {
                return w_2.x
            }

            override fun findAnnotation(fqName: c_2): AnnotationDescriptor? {
                return null
            }

            override fun toString(): String {
                return "EMPTY"
            }
        }
    }

    object AnnotationHelpers {
        /**
         * Scans linearly in iteration order. With duplicate fqNames the first match wins, and
         * descriptors with a null fqName never match.
         */
        fun findByFqName(annotations: Annotations, fqName: c_2): AnnotationDescriptor? {
            for (element in annotations) {
                if (element.fqName == fqName) return element
            }
            return null
        }

        /**
         * Relies on findAnnotation, so an implementation must not make findAnnotation call
         * containsFqName, or the two would recurse without end.
         */
        fun containsFqName(annotations: Annotations, fqName: c_2): Boolean {
            return annotations.findAnnotation(fqName) != null
        }
    }
}
