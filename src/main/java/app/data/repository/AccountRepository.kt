/*
 * Saves a MpiLineVideoUpload by suspending, streams UploadMpiLine lists for a Long key, and reads
 * one entry synchronously as a Result.
 */
package app.data.repository

import com.raldator.androidapp.domain.entity.MpiLineVideoUpload
import com.raldator.androidapp.domain.entity.UploadMpiLine
import app.model.Result
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    suspend fun saveAccount(account: MpiLineVideoUpload)
    fun observeAccount(status: Long): Flow<List<UploadMpiLine>>
    fun getAccountEntries(email: Long): Result<MpiLineVideoUpload>
}
