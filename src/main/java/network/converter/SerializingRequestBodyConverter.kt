/*
 * Turns a value into a request body. It JSON-encodes the value with the holder's descriptor and
 * the given serializer into a string writer, which is backed by a pooled char buffer when one is
 * free.
 */
package network.converter

import encoding.BufferPools
import encoding.JsonEncoder
import encoding.JsonStringWriter
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import serialization.Serializer

class SerializingRequestBodyConverter<T>(
    private val contentType: MediaType,
    private val serializer: Serializer,
    private val serializerHolder: SerializerSource.SerializerHolder,
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val descriptor = serializerHolder.descriptor
        val writer = JsonStringWriter()
        // Take a pooled char buffer if one is available, otherwise allocate a fresh one.
        val pool = BufferPools.charBuffers
        // The pool is locked while a buffer is removed and totalSize is reduced by that buffer's
        // length, so the list and its size stay consistent.
        val pooled = synchronized(pool) {
            val buffers = pool.buffers
            val buffer = if (buffers.isEmpty()) null else buffers.removeLast()
            if (buffer != null) {
                pool.totalSize -= buffer.size
            }
            buffer
        }
        writer.buffer = pooled ?: CharArray(128)
        val string: String
        try {
            JsonEncoder.encode(descriptor, writer, serializer, value)
            string = writer.toString()
        } finally {
            // release runs in finally, after toString has produced the string, whether or not
            // encoding throws.
            writer.release()
        }
        return RequestBody.create(contentType, string)
    }
}
