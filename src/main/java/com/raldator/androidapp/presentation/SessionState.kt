package com.raldator.androidapp.presentation

import app.model.Session
import app.recording.RecordingSessionController

/**
 * The session that InitFragment routes by: the current value of the session manager that its startup helper
 * wraps. A session with userId 0 means no user is logged in.
 */
internal fun createSessionState(fragment: InitFragment): Session =
    (fragment.startupHelper.target as RecordingSessionController).session.value
