/*
 * Forwards a job's outcome to the completer: a CancellationException goes to c(), any other cause
 * to d(), and with no cause the result of job.O() is passed through v0_2.a to b() unless it is
 * i0_2 or s_2.
 */
package futures

import Gd.J_2
import Gd.i0_2
import Gd.s_2
import Gd.v0_2
import java.util.concurrent.CancellationException

internal class DeferredFutureCallback(
    private val completer: F1.b_2.a_2<Any?>,
    private val job: J_2
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                completer.c()
            } else {
                completer.d(cause)
            }
            return
        }

        when (val result = job.O()) {
            is i0_2 -> error("This job has not completed yet")
            is s_2 -> throw result.a
            else -> completer.b(v0_2.a(result))
        }
    }
}
