/*
 * Describes one annotation: its type, its arguments keyed by f_2, its source and an optional
 * fqName.
 */
package app.annotations

import Pc.P_2
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.g_2
import kotlin.reflect.jvm.internal.impl.types.E_2

interface AnnotationDescriptor {
    val type: E_2

    val allValueArguments: Map<f_2, g_2<*>>


    /**
     * A descriptor whose fqName is null never matches a lookup in AnnotationHelpers.findByFqName.
     */
    val fqName: c_2?

    val source: P_2
}
