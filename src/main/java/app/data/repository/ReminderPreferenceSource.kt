package app.data.repository

import app.model.LocalImage
import app.model.Result

interface ReminderPreferenceSource {
    /**
     * Only a Result.Loading can come back from this call.
     */
    fun getPreference(key: String): Result<List<LocalImage>>
}
