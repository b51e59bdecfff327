package app.data.flows

suspend fun mpiLineUploadListContinuation(
    repository: MpiLineVideoUploadRepositoryImpl,
    userId: Long
): Any? {
    // This reads only the local DAO, and no network request is made.
    return repository.mpiLineDao.getUploadList(userId)
}
