package app.remote

class UpdateDeviceIdLambda(
    private val dataSource: AuthRemoteDataSource,
    private val authToken:String,
    private val userId:Long,
    private val deviceId:String,
    private val pushToken: String
) {
    /**
     * authToken, deviceId and pushToken are all Strings; keep this argument order.
     */
    suspend operator fun invoke()=dataSource.service.updateDeviceId(authToken,userId,deviceId,pushToken)
}
