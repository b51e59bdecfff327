package app.recording

import app.recording.preferences.RecordingPreferences
import kotlinx.coroutines.flow.StateFlow

interface RecordingPreferencesHolder {
    fun buildRecordingPreferences(): RecordingPreferences
    /**
     * The value is wrapped in a StateFlow, unlike the plain snapshot above.
     */
    val recordingPreferences: StateFlow<RecordingPreferences>
}
