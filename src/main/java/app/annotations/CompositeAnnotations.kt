/*
 * Presents several Annotations as one, keeping their order and asking each delegate in turn.
 */
package app.annotations

import Dd.f_2
import Dd.s_2
import Dd.t_2
import kotlin.reflect.jvm.internal.impl.name.c_2
import oc.m_2
import oc.v_2

class CompositeAnnotations(private val annotationsList: List<Annotations>) : Annotations {
    /**
     * Vararg form, which TypeUtils.merge uses with exactly two delegates.
     */
    constructor(vararg annotations: Annotations) : this(m_2.S(annotations))

    /**
     * Stops at the first delegate that reports the name.
     */
    override fun containsFqName(fqName: c_2): Boolean {
        for (element in v_2.E(annotationsList).a) {
            if (element.containsFqName(fqName)) return true
        }
        return false
    }

    /**
     * Also true for an empty delegate list, since all() over no elements is true.
     */
    override fun isEmpty(): Boolean {
        return annotationsList.all { it.isEmpty() }
    }

    // Iterates over the annotations of all delegates, one delegate after another.
    override fun iterator(): Iterator<AnnotationDescriptor> {
        return f_2(v_2.E(annotationsList), AsSequenceMapper, s_2.x).iterator()
    }

    /**
     * Applies AnnotationFinder(fqName) to the delegates in order, and t_2.k picks the result.
     */
    override fun findAnnotation(fqName: c_2): AnnotationDescriptor? {
        return t_2.k(t_2.n(v_2.E(annotationsList), AnnotationFinder(fqName)))
    }

    override fun toString(): String {
        return annotationsList.toString()
    }
}
