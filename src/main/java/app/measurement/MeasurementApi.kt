/*
 * Wraps the platform MeasurementManager in suspend functions. Each direct call passes a new
 * DirectExecutor and the continuation as the outcome receiver, so the coroutine resumes with the
 * result or throws the reported error. The three request-object methods hand off to support
 * helpers instead of the manager.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class SystemImpl(context: Context) : MeasurementApi() {

        /**
         * The !! throws at construction if the system returns no MeasurementManager. The
         * suppressed NewApi lint leaves no API-level check here.
         */
        private val mMeasurementManager: MeasurementManager =
            context.getSystemService(
                MeasurementManager::class.java
            )!!

        // The support helper never returns.
        suspend fun removeRegistrations(request: RemovalRequest) {
            suspendCancellableCoroutine<Any> {
                RemovalRequestSupport.fail()
            }
        }

        /**
         * Suspends until the manager reports the status through the receiver, then returns that
         * Int.
         */
        suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus(
                DirectExecutor(),
                continuation.asOutcomeReceiver()
            )
        }

        /**
         * inputEvent may be null. The result delivered to the receiver is typed Any and discarded.
         */
        suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                mMeasurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    DirectExecutor(),
                    continuation.asOutcomeReceiver()
                )
            }
        }

        suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                mMeasurementManager.registerTrigger(
                    trigger,
                    DirectExecutor(),
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // The support helper never returns.
        suspend fun registerSourceRequest(request: SourceRequest) {
            suspendCancellableCoroutine<Any> {
                SourceRequestSupport.fail()
            }
        }

        // The support helper never returns.
        suspend fun registerTriggerRequest(request: TriggerRequest) {
            suspendCancellableCoroutine<Any> {
                TriggerRequestSupport.fail()
            }
        }
    }
}
