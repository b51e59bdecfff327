/*
 * Loads a list of MpiLineSimplified for a given limit, streams Result updates for one MpiLine, and
 * replaces oldLine with newLine under an id.
 */
package app.data.repository

import app.model.MpiLineSimplified
import app.model.Result
import com.raldator.androidapp.domain.entity.MpiLine
import kotlinx.coroutines.flow.Flow

interface MpiLineRepository {
    suspend fun loadMpiLines(limit: Long): Result<List<MpiLineSimplified>>
    fun observeMpiLine(id: Long, type: MpiLine): Flow<Result<Unit>>
    suspend fun replaceMpiLine(id: Long, oldLine: MpiLine, newLine: MpiLine): Result<Unit>
}
