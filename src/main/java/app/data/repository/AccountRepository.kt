package app.data.repository

import com.raldator.androidapp.domain.entity.MpiLineVideoUpload
import app.model.Result

interface AccountRepository {
    suspend fun saveAccount(account: MpiLineVideoUpload?): Any?
    fun observeAccount(status: Long): Jd.X_2
    /**
     * Returns a Result synchronously, unlike saveAccount, which suspends.
     */
    fun getAccountEntries(email: Long): Result<*>
}
