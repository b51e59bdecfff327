package app.data.repository

import app.model.Result
import com.raldator.androidapp.domain.entity.Vehicle

interface VideoTagRepository {
    /**
     * Suspends, and returns the Result of the request.
     */
    suspend fun addVideoTag(countryCode: Long, franchiseId: String): Result<List<Vehicle>>
}
