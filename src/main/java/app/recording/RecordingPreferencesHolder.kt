package app.recording

import Jd.U_2
import app.recording.preferences.RecordingPreferences

interface RecordingPreferencesHolder {
    val currentRecordingPreferences: RecordingPreferences
    /**
     * The value is wrapped in U_2, unlike the plain property above.
     */
    fun getRecordingPreferences(): U_2<RecordingPreferences>
}
