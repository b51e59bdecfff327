package session

import app.recording.RecordingSessionController

/**
 * Holds the session manager for the web login: session.startSession() clears the stored session (log out).
 */
class SessionHolder(val session: RecordingSessionController)
