package app.dao

/**
 * A DAO whose table is filled page by page from the network (GenericRemoteMediator): cleared on refresh,
 * then each page inserted.
 */
interface MessageDao2<E> : BaseDao {
    suspend fun deleteAll()

    suspend fun insertAll(entities: List<E>)
}
