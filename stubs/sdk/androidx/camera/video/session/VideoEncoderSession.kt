// Stand-in for CameraX's VideoEncoderSession, which camera-video keeps package-private (app code cannot name it).
// Merged CameraX code in app.usecase.EncoderCallback ends a session whose encoder failed to configure;
// app.hilt.injection.SentryCallbacks keeps the completer of its ready-to-release future.
package androidx.camera.video.session

class VideoEncoderSession {
    var terminated = false
        private set

    /** Completes the session's ready-to-release future; set when that future is made. */
    @JvmField
    var readyToReleaseCompleter: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<*>? = null

    /** Ends the session at once. */
    fun b() {
        terminated = true
    }
}
