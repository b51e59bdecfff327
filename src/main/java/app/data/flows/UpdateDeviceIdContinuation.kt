package app.data.flows

suspend fun updateDeviceIdContinuation(
    repository: AuthenticationRepositoryImpl,
    token: String,
    userId: Long,
    deviceId: String,
    deviceModel: String
): Any? {
    return repository.api.updateDeviceId(
        "Bearer $token",
        userId,
        deviceId,
        deviceModel
    )
}
