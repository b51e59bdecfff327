package app.remote

import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.UpdateVideoResponse
import retrofit2.Response

class VideoRemoteDataSource(raldaTorService: RaldaTorService) : BaseDataSource() {
    /**
     * Public so the lambdas can call RaldaTorService directly through this data source.
     */
    val service: RaldaTorService = raldaTorService

    /** The arguments go to RaldaTorService.updateVideo in its order (name ... sharable). */
    suspend fun updateVideo(
        videoId: String,
        name: String,
        kind: String,
        language: String,
        customerName: String,
        customerMobile: String,
        customerEmail: String,
        vehicleId: Long,
        serviceAdvisorId: Long,
        repairOrderId: Long,
        sharable: Boolean,
    ): Response<UpdateVideoResponse> = UpdateVideoLambda(
        this, videoId, name, kind, language, customerName, customerMobile, customerEmail,
        vehicleId, serviceAdvisorId, repairOrderId, sharable
    )()
}
