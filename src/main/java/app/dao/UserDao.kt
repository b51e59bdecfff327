package app.dao

import app.entity.UserEntity

/**
 * DAO of the User table (implemented by VideoDao).
 */
interface UserDao {
    fun clearUsers()

    suspend fun upsert(userEntity: UserEntity)
}
