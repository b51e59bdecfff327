/*
 * Declares the franchise queries: all franchises in minimal form, either as a flow or once from a
 * coroutine. It also gets one franchise by id or null, and updates unread counts.
 */
package app.dao

import app.entity.FranchiseEntity
import app.model.FranchiseMinimal
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the Franchise table (implemented by FranchiseDaoImpl).
 */
interface FranchiseDao {
    suspend fun insert(items: ArrayList<FranchiseEntity>)

    fun deleteAll()

    fun getAllFranchises(): Flow<List<FranchiseMinimal>>

    suspend fun getAllFranchisesOnce(): List<FranchiseMinimal>

    suspend fun updateUnreadCount(franchiseId: Long, unread: Int)

    fun getFranchiseById(id: Long): FranchiseEntity?
}
