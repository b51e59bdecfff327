package app.network.serializer

import java.util.Collections
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter : Converter<ResponseBody, Any> {

    // Deserialization strategy, or the entry map when created without arguments
    val source: Any

    // Serializer, or the read-only copy of the entry map once it has been taken
    var target: Any? = null

    constructor(loader: Rd.a_2<*>, serializer: O8.c_2.a_2) {
        source = loader
        target = serializer
    }

    constructor() {
        source = HashMap<Any?, Any?>()
    }

    /**
     * Copied once under the lock; later changes to the source map never show in the returned view.
     */
    @Synchronized
    fun getEntries(): Map<*, *> {
        if (target == null) {
            target = Collections.unmodifiableMap(HashMap<Any?, Any?>(source as Map<*, *>))
        }
        return target as Map<*, *>
    }

    /**
     * Works only for instances built with the two-argument constructor; otherwise the casts throw
     * ClassCastException.
     */
    override fun convert(value: ResponseBody): Any? {
        val loader = source as Rd.a_2<*>
        val serializer = target as O8.c_2.a_2
        val body = value.string()
        return serializer.a.a(loader, body)
    }
}
