package app.remote

import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.request.MpiLineItemRequest
import com.raldator.androidapp.data.request.MpiLineRequestBody

class MpiLineRemoteDataSource(
    val raldaTorService: RaldaTorService
) : BaseDataSource() {

    /**
     * Sends a single-item list. A blank province is sent as null, while the other fields are sent
     * as given, even when blank.
     */
    suspend fun sendMpiLine(
        userId: Long,
        area: String,
        useCase: String,
        province: String,
        city: String,
        country: String,
        sender: String,
    ): Resource<BaseResponse> {
        // The service call runs inside getResourceResult, and its Resource is returned as is.
        return getResourceResult {
            raldaTorService.setMpiLine(
                userId,
                MpiLineRequestBody(
                    listOf(
                        MpiLineItemRequest(
                            area,
                            useCase,
                            if (province.isNotBlank()) province else null,
                            city,
                            country,
                            sender
                        )
                    )
                )
            )
        }
    }
}
