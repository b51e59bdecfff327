package app.usecase

import app.recording.RecordingPreferencesHolder

/**
 * Only wraps the holder passed in. It exposes no members.
 */
class PreferencesHolder(val preferencesManager: RecordingPreferencesHolder) {

}
