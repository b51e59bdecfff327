package app.usecase

import app.recording.RecordingPreferencesHolder

/**
 * Only wraps the holder passed in; callers read it as preferencesManager.
 */
class PreferencesHolder(val preferencesManager: RecordingPreferencesHolder) {

}
