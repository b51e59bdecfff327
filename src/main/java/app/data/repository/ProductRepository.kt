package app.data.repository

import app.entity.MessageEntity
import app.model.Message
import app.model.MessageTemplate
import app.model.Result
import kotlinx.coroutines.flow.Flow

interface ProductRepository {
    suspend fun syncProducts(code: MessageEntity): Any?
    suspend fun updateProductStock(qrCode: Long, id: Long): Any?
    suspend fun findProductByCode(code: String): Any?
    suspend fun getProductPrice(): Result<List<MessageTemplate>>
    fun observeProduct(productId: Long): Flow<Result<List<Message>>>
    /**
     * Takes a Long, a String and a list of file paths, in that order.
     */
    suspend fun searchProducts(name: Long, qrCode: String, id: List<String>): Result<Unit>
}
