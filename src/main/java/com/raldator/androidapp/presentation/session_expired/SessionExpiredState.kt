package com.raldator.androidapp.presentation.session_expired

/**
 * What the session expired screen shows: a fixed message and a log-in button, so the state never changes.
 */
internal data object SessionExpiredState
