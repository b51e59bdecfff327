package app.dao

import app.entity.RemoteKeyEntity

/**
 * DAO of the RemoteKey table (implemented by CustomerDao).
 */
interface RemoteKeyDao {
    suspend fun deleteAllRemoteKeys()

    suspend fun deleteByType(type: String)

    suspend fun insertAll(remoteKeys: List<RemoteKeyEntity>)

    suspend fun getRemoteKey(type: String, itemId: String): RemoteKeyEntity?
}
