package app.recording

import app.model.Session
import kotlinx.coroutines.flow.StateFlow

interface RecordingSessionController {
    /**
     * The current session; with no user logged in it holds userId 0.
     */
    val session: StateFlow<Session>
    fun startSession()
    fun endSession()
    fun attachSession(session: Session)
}
