// Stand-in for CameraX's VideoEncoderSession, which camera-video keeps package-private (app code cannot name it).
// Merged CameraX code in app.usecase.EncoderCallback ends a session whose encoder failed to configure.
package androidx.camera.video.session

class VideoEncoderSession {
    var terminated = false
        private set

    /** Ends the session at once. */
    fun b() {
        terminated = true
    }
}
