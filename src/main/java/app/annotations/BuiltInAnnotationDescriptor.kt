/*
 * Describes an annotation from a given fqName and argument map, computes its type lazily and
 * reports a fixed source.
 */
package app.annotations

import Lc.r0_2
import Oc.m_2
import Pc.P_2
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.g_2
import kotlin.reflect.jvm.internal.impl.types.E_2

class BuiltInAnnotationDescriptor(
    private val builtIns: m_2,
    override val fqName: c_2,
    override val allValueArguments: Map<f_2, g_2<*>>
) : AnnotationDescriptor{
    /**
     * PUBLICATION mode lets several threads run the initializer at once, but only the first value
     * returned is kept.
     */
    override val type: E_2 by lazy(LazyThreadSafetyMode.PUBLICATION, r0_2(1, this))
    override val source: P_2 get() = P_2.a

}
