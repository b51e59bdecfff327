package app.data.flows

suspend fun logoutContinuation(
    repository: AuthenticationRepositoryImpl,
    userId: Long
): Any? {
    // This only calls the API, and no local state is cleared here.
    return repository.api.logout(userId)
}
