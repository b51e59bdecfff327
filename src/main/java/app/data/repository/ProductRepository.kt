package app.data.repository

import app.entity.MessageEntity

interface ProductRepository {
    suspend fun syncProducts(code: MessageEntity): Any?
    suspend fun updateProductStock(qrCode: Long, id: Long): Any?
    suspend fun findProductByCode(code: String): Any?
    suspend fun getProductPrice(): Any?
    fun observeProduct(productId: Long): Jd.d_2
    /**
     * Takes a Long, a String and a list of any element type, in that order.
     */
    suspend fun searchProducts(name: Long, qrCode: String, id: List<*>): Any?
}
