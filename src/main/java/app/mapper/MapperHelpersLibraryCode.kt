package app.mapper

import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.measurement.internal.O_2
import graphics.Payload
import style.StrokeSpec

/**
 * Merged library code that came along inside MapperHelpers: a GMS measurement flag supplier and a
 * stroke spec builder. Reached by nothing, and the build leaves it out (the libraries are not served).
 * Each instance answers zza() according to the type number given at construction.
 */
class MapperHelpersLibraryCode(val type: Int) : O_2 {
    override fun zza(): Any? = when (type) {
        3 -> (k5_2.y.get() as j5_2).e()
        else -> (l5_2.y.get() as o5_2).a()
    }

    companion object {
        fun createSpec(duration: Long, progress: Float): StrokeSpec {
            return StrokeSpec(progress, Payload(duration.toLong()))
        }
    }
}
