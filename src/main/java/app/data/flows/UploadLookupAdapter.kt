/*
 * Returns RecordingStorage's recordings for userId wrapped in Result.Loading with false, querying
 * synchronously on the caller's thread.
 */
package app.data.flows

import app.data.repository.UploadLookupRepository
import app.model.LocalImage
import app.model.Result
import app.recording.RecordingStorage

class UploadLookupAdapter(
    private val uploadDao: RecordingStorage
) : UploadLookupRepository {

    override fun getPreference(userId: String): Result<List<LocalImage>> =
        Result.Loading(uploadDao.findRecordings(userId), false)
}
