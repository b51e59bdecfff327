package app.remote

class SentByWhatsAppLambda (
    private val phoneNumber:String?,
    private val dataSource: VideoRemoteDataSource,
    private val authToken: String,
) {
    // A blank phone number is sent as null
    suspend operator fun invoke() = if (phoneNumber != null && !phoneNumber.isBlank()){
        dataSource.service.sentByWhatsApp(authToken,phoneNumber)
    }else{
        // Both a null and a blank phoneNumber end here, so no blank string is sent.
        dataSource.service.sentByWhatsApp(authToken,null)
    }
}
