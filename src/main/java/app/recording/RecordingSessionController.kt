package app.recording

import Jd.U_2
import app.model.RecordingSession

interface RecordingSessionController {
    /**
     * The wrapped session is nullable, so callers must handle its absence.
     */
    fun getSession(): U_2<RecordingSession?>
    fun startSession()
    fun endSession()
    fun attachSession(session: RecordingSession)
}
