/*
 * Holds the data for one video send as a suspend function. Invoking it has the repository's remote
 * client run a SendVideoLambda built from that client and the sixteen held values, and returns
 * that Result.
 */
package app.data.flows

import app.model.Result
import app.remote.SendVideoLambda
import com.raldator.androidapp.data.raw.UpdateVideoResponse

/**
 * All sixteen values are private vals fixed at construction, so invoking the same instance twice
 * sends identical data.
 */
class VideoSendLambda(
    private val repository: VideoRepositoryImpl,
    private val title: String,
    private val caption: String,
    private val hashtags: String,
    private val videoLength: Long,
    private val ownerName: String,
    private val ownerEmail: String,
    private val location: String,
    private val notes: String,
    private val category: String,
    private val subtitle: String,
    private val extraInfo: String,
    private val reference: String,
    private val uploadedAt: Long,
    private val createdAt: Long,
    private val updatedAt: Long,
    private val isPublic: Boolean
) : suspend () -> Result<UpdateVideoResponse> {
    /**
     * Passes every field on unchanged and in constructor order.
     */
    override suspend fun invoke(): Result<UpdateVideoResponse> {
        // repository.remote is both the executor of the block and its first constructor argument.
        return repository.remote.getResourceResult(
            SendVideoLambda(
                repository.remote,
                title,
                caption,
                hashtags,
                videoLength,
                ownerName,
                ownerEmail,
                location,
                notes,
                category,
                subtitle,
                extraInfo,
                reference,
                uploadedAt,
                createdAt,
                updatedAt,
                isPublic
            )
        )
    }
}
