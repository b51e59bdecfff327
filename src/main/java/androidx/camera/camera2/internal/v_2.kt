/*
 * Dispatches on x to one of three jobs and reads y and z as the objects that job needs. The jobs
 * are completing a Boolean future from camera state, adding a Runnable to a g_2 queue, and
 * starting a Sentry integration once; any x other than 0 or 1 takes the last one.
 */
package androidx.camera.camera2.internal

import androidx.lifecycle.g_2
import futures.FutureAdapter
import io.sentry.SentryOptions
import io.sentry.android.core.TempSensorBreadcrumbsIntegration

/** Runs one of three deferred tasks, selected by [x]. */
class v_2(
    @JvmField val y: Any,
    @JvmField val x: Int,
    @JvmField val z: Any
) : Runnable {
    override fun run() {
        when (x) {
            0 -> {
                val camera = y as Camera2CameraImpl
                val cameraInfo = camera.P
                @Suppress("UNCHECKED_CAST")
                val completer = z as FutureAdapter.Completer<Boolean>
                // With no camera info, the future completes with false and camera.x is not
                // queried.
                if (cameraInfo == null) {
                    completer.set(false)
                } else {
                    val cameraId = Camera2CameraImpl.v(cameraInfo)
                    completer.set(camera.x.d(cameraId))
                }
            }
            1 -> {
                val queue = y as g_2
                val runnable = z as Runnable

                // A rejected offer throws instead of dropping the task, and queue.a() runs only
                // after a successful offer.
                if (!queue.d.offer(runnable)) throw IllegalStateException("cannot enqueue any more runnables")

                queue.a()
            }
            else -> {
                val integration = y as TempSensorBreadcrumbsIntegration
                val options = z as SentryOptions

                // The read of B and the call to a(options) happen under the same lock on C.
                synchronized(integration.C) {
                    if (!integration.B) {
                        integration.a(options)
                    }
                }
            }
        }
    }
}
