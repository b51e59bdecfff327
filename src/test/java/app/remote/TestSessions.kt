/*
 * Keeps the session in a MutableStateFlow so a test can swap it, as StubServerTest does by copying
 * in another access token before building its service. startSession and attachSession do nothing,
 * and ended is the only state the tests read back.
 */
package app.remote

import app.model.Session
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.entity.UserType
import kotlinx.coroutines.flow.MutableStateFlow

/** A logged-in user (id 1) with token "tok" for the tests; counts endSession calls. */
internal class TestSessions : RecordingSessionController {
    var ended = 0
    override val session = MutableStateFlow(
        Session(
            1, UserType.OTHER, "A", "B", "a@b.c", null, "tok", emptyList(), "", null, 3, null,
            true, true, null, false, false, null, false, false, false, false, false, null, false, false
        )
    )
    override fun startSession() = Unit
    override fun endSession() { ended++ }
    override fun attachSession(session: Session) = Unit
}
