package app.dao

import app.entity.MessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the Message table (implemented by MessageDaoImpl).
 */
interface MessageDao {
    suspend fun insertMessage(messageEntity: MessageEntity)

    suspend fun insertMessages(messages: ArrayList<MessageEntity>)

    fun deleteAll()

    fun getMessagesByCustomerId(customerId: Long): Flow<List<MessageEntity>>
}
