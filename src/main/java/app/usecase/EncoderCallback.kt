package app.usecase

import androidx.camera.core.Logger as U_2
import androidx.camera.video.session.VideoEncoderSession
import animation.DefaultFloatSpec
import animation.FloatSpec
import animation.FloatSpecProvider
import animation.FloatVector
import app.recording.RecordingSessionController
import com.google.common.util.concurrent.FutureCallback as ResultCallback

/** Holds a session manager, an encoder session or a list of float specs, depending on the constructor used. */
class EncoderCallback : ResultCallback<Any?>, FloatSpecProvider {
    /**
     * The runtime type depends on the constructor used. onFailure needs the encoder-session
     * constructor and get needs the float constructor; otherwise the cast throws.
     */
    val target: Any

    constructor(sessionManager: RecordingSessionController) {
        target = sessionManager
    }

    constructor(session: VideoEncoderSession) {
        target = session
    }

    constructor(first: Float, second: Float, vector: FloatVector) {
        // One spec per vector component, each sharing first and second: a size-3 vector gives
        // specs for indices 0, 1 and 2.
        target = (0 until vector.size()).map { DefaultFloatSpec(first, second, vector.get(it)) }
    }

    override fun onSuccess(result: Any?) {
        // Nothing to do once the encoder is configured.
    }

    override fun onFailure(th: Throwable) {
        U_2.i("VideoEncoderSession", "VideoEncoder configuration failed.", th)
        (target as VideoEncoderSession).b()
    }

    override fun get(index: Int): FloatSpec {
        // Index must be below the vector size given at construction.
        return (target as ArrayList<*>)[index] as DefaultFloatSpec
    }
}
