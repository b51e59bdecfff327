/*
 * One class serves as a stack trace trimmer and implements M_2 through method a, using two untyped
 * fields whose meaning depends on the constructor. Only the vararg constructor stores the trimmer
 * array and fallback that trim casts to. Only the b2_2 constructor stores the template and key
 * that a casts to. Calling either method on an instance built another way throws
 * ClassCastException.
 */
package app.usecase

import app.data.repository.CustomerRepository
import app.recording.RecordingSessionController
import app.usecase.StackTraceTrimmer
import app.stacktrace.fallback.FallbackStackTraceTrimmer
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.q_2

class BatchedLogRequestProcessor : StackTraceTrimmer, M_2 {
    val first: Any
    val second: Any

    constructor(template: b2_2, key: String) {
        first = template
        second = key
    }

    constructor(customersRepository: CustomerRepository, sessionManager: RecordingSessionController) {
        first = customersRepository
        second = sessionManager
    }

    constructor(vararg trimmers: StackTraceTrimmer) {
        first = trimmers
        second = FallbackStackTraceTrimmer()
    }

    /**
     * Calls d on the stored template, then e on that result with the stored key and the given
     * value, and returns it.
     */
    override fun a(value: q_2): b2_2 {
        val copy = (first as b2_2).d()
        copy.e(second as String, value)
        return copy
    }

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        // Trimmers are tried in order once a trace exceeds 1024.
        @Suppress("UNCHECKED_CAST")
        val trimmers = first as Array<out StackTraceTrimmer>
        var trimmed = elements
        // each trimmer is tried in turn until the trace fits, and each gets the untrimmed trace
        for (i in trimmers.indices) {
            val trimmer = trimmers[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = trimmer.trim(elements)
        }
        // If every trimmer leaves more than 1024 elements, the last trimmer's output goes to the
        // fallback; with an empty trimmer array, the original trace goes there.
        return if (trimmed.size > 1024) (second as FallbackStackTraceTrimmer).trim(trimmed) else trimmed
    }
}
