/*
 * Asks the service to send by WhatsApp with the auth token and an optional phone number; note that
 * phoneNumber comes first in the constructor, before the data source.
 */
package app.remote

import com.raldator.androidapp.data.raw.UpdateVideoResponse
import retrofit2.Response

class SentByWhatsAppLambda (
    private val phoneNumber:String?,
    private val dataSource: VideoRemoteDataSource,
    private val authToken: String,
) : suspend () -> Response<UpdateVideoResponse> {
    // A blank phone number is sent as null
    override suspend fun invoke(): Response<UpdateVideoResponse> = if (phoneNumber != null && !phoneNumber.isBlank()){
        // The null check smart-casts phoneNumber to String here.
        dataSource.service.sentByWhatsApp(authToken,phoneNumber)
    }else{
        // Reached for null, empty and whitespace-only numbers such as "  ".
        dataSource.service.sentByWhatsApp(authToken,null)
    }
}
