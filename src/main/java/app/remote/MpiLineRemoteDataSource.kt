package app.remote

import app.model.Result
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.MpiLineSimplifiedRaw
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.data.request.MpiLineItemRequest
import com.raldator.androidapp.data.request.MpiLineRequestBody
import retrofit2.Response

class MpiLineRemoteDataSource(
    val raldaTorService: RaldaTorService
) : BaseDataSource() {

    /**
     * Sends a single-item list. A blank work type is sent as null, while the other fields are sent
     * as given, even when blank.
     */
    suspend fun sendMpiLine(
        userId: Long,
        mpiLine: String,
        subCategory: String,
        workType: String,
        notes: String,
        name: String,
        mpiLineTemplateId: String,
    ): Result<RepairOrderRaw> {
        // The service call runs inside getResourceResult, and its Result is returned as is.
        return getResourceResult {
            raldaTorService.setMpiLine(
                userId,
                MpiLineRequestBody(
                    mutableListOf(
                        MpiLineItemRequest(
                            mpiLine,
                            subCategory,
                            if (workType.isNotBlank()) workType else null,
                            notes,
                            name,
                            mpiLineTemplateId
                        )
                    )
                )
            )
        }
    }

    suspend fun fetchMpiSettings(franchiseId: Long): Response<List<MpiLineSimplifiedRaw>> =
        FetchMpiSettingsAction(this, franchiseId)()
}
