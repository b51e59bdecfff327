/*
 * Builds an E_2 for a given module by calling h on module.p() with invariant variance and
 * builtIns.u().
 */
package app.annotations

import Oc.m_2
import Pc.v_2
import kotlin.reflect.jvm.internal.impl.types.E_2
import kotlin.reflect.jvm.internal.impl.types.Variance

class ArrayTypeFactory(private val builtIns: m_2): (v_2) -> E_2 {
    override fun invoke(module: v_2): E_2 {
        return module.p().h(Variance.INVARIANT, builtIns.u())
    }
}
