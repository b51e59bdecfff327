/*
 * Combines annotation sets and rewrites types with respect to an abbreviation, and also implements
 * p_2 and O_2 with mostly empty members. withOrigin takes the abbreviation from origin through
 * unwrapAbbreviation and hands it to replaceAbbreviation.
 */
package app.annotations

import U2.D_2
import U2.I_2
import U2.k_2
import U2.p_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.measurement.internal.O_2
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.types.E_2
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.P_2
import kotlin.reflect.jvm.internal.impl.types.p0_2
import kotlin.reflect.jvm.internal.impl.types.q0_2
import kotlin.reflect.jvm.internal.impl.types.x_2
import kotlin.reflect.jvm.internal.impl.types.z_2

class TypeUtils :
    p_2,
    O_2 {
    companion object {
        var Instance: TypeUtils? = null
        /**
         * Avoids a wrapper when either side is empty, so merge(EMPTY, x) returns x itself. When
         * both sides are non-empty, iteration yields first's annotations before second's.
         */
        fun merge(first: Annotations, second: Annotations): Annotations {
            return if (first.isEmpty()) second
            else if (second.isEmpty()) first
            else CompositeAnnotations(first, second)
        }

        fun unwrapAbbreviation(type: E_2): E_2? {
            return if (type is p0_2) type.I()
            else null
        }

        fun withOrigin(type: q0_2, origin: E_2): q0_2 {
            return replaceAbbreviation(type, unwrapAbbreviation(origin))
        }

        /**
         * Peels p0_2 layers through G0() recursively. It then wraps the type in P_2 or z_2 only
         * when the abbreviation is non-null and differs from the type, and any other q0_2 subtype
         * throws NoWhenBranchMatchedException. With a null abbreviation the peeled type comes back
         * unchanged.
         */
        fun replaceAbbreviation(type: q0_2, abbreviation: E_2?): q0_2 {
            return if (type is p0_2) replaceAbbreviation(type.G0(), abbreviation)
            else if (abbreviation != null && abbreviation != type) when (type) {
                is M_2 -> P_2(type, abbreviation)
                is x_2 -> z_2(type, abbreviation)
                else -> throw NoWhenBranchMatchedException()
            }
            else type
        }

        // Scrambles the bits of a hash value with a rotate-and-multiply step.
        fun mixHashCode(i: Int): Int {
            // Int overflow wraps silently, and an input of 0 gives 0.
            return (i * -862048943).rotateLeft(15) * 461845907
        }
    }

    override fun e() {
    }

    /**
     * Ignores both arguments and returns a new k_2 on each call.
     */
    override fun h(count: Int, flags: Int): I_2 {
        return k_2()
    }

    override fun q(d: D_2) {
    }

    override fun zza(): Any {
        // The cast throws ClassCastException if c4_2.y holds anything other than an f4_2.
        return (c4_2.y.get() as f4_2).W()
    }
}
