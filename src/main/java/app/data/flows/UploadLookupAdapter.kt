package app.data.flows

import app.data.repository.ReminderPreferenceSource
import app.model.Result
import app.recording.RecordingStorage

class UploadLookupAdapter(
    private val uploadDao: RecordingStorage
) : ReminderPreferenceSource {

    /**
     * A null lookup result still comes back inside Loading, never as an error.
     */
    override fun getPreference(userId: String): Result.Loading<String?> =
        Result.Loading(uploadDao.findRecordings(userId), false)
}
