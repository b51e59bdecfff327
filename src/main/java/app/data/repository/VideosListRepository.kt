/*
 * Lists, looks up, edits, shares and deletes videos, mostly through suspending calls returning
 * Result. Paged listing goes through a VideoPageListFlow, while getCachedVideos reads LocalVideo
 * items without suspending. Two calls take the same sixteen record fields: the deprecated
 * createVideoRecord streams its outcome as a Flow, and updateVideoDetails, which callers are told
 * to use instead, suspends and returns one Result.
 */
package app.data.repository

import app.data.flows.VideoPageListFlow
import app.model.LocalVideo
import app.model.Result
import app.model.Video
import com.raldator.androidapp.domain.entity.VideosListFilter
import kotlinx.coroutines.flow.Flow

interface VideosListRepository {
    @Deprecated("Use updateVideoDetails")
    fun createVideoRecord(name: String, videoKey: String, videoThumbUrl: String, franchiseId: Long, fileDate: String, uploadDate: String, videoCategory: String, messageType: String, language: String, customerName: String, customerEmail: String, customerPhone: String, vehicleId: Long, serviceAdvisorId: Long, repairOrderId: Long, shared: Boolean): Flow<Result<Unit>>
    fun getVideos(sessionId: Long, id: String, useCase: Long, instanceId: VideosListFilter): VideoPageListFlow
    suspend fun updateVideoVisibility(videoId: String, hidden: Boolean): Result<Unit>
    fun getCachedVideos(): List<LocalVideo>
    /**
     * Accepts a null newName, unlike the other string fields of this interface.
     */
    suspend fun renameVideo(videoId: String, newName: String?): Result<Unit>
    suspend fun deleteVideoById(videoId: String): Result<Video>
    suspend fun updateVideoDetails(name: String, videoKey: String, videoThumbUrl: String, franchiseId: Long, fileDate: String, uploadDate: String, videoCategory: String, messageType: String, language: String, customerName: String, customerEmail: String, customerPhone: String, vehicleId: Long, serviceAdvisorId: Long, repairOrderId: Long, shared: Boolean): Result<Unit>
    suspend fun findVideoById(message: Long, id: String): Result<List<Video>>
    suspend fun shareVideo(rootRef: String, companyId: String, shareText: String): Result<Unit>
    suspend fun fetchVideoDetails(videoId: String): Video?
    suspend fun setVideoPublished(videoId: String, published: Boolean): Result<Unit>
    /**
     * Edits a video by videoApiId with eleven parameters, lacking the key, thumbnail URL, dates
     * and franchiseId that updateVideoDetails takes.
     */
    suspend fun updateVideoMetadata(videoApiId: String, videoName: String, customerName: String, customerPhone: String, customerEmail: String, videoType: String, videoLanguage: String, vehicleId: Long, employeeInfoId: Long, repairOrderId: Long, shared: Boolean): Result<Unit>
}
