/*
 * Plugs a serializer-based JSON format into Retrofit. For each requested type it resolves a
 * serializer from the holder's SerializerRegistry through TypeResolver and wraps it in a request
 * or response converter that shares the same holder. Annotations are ignored and neither method
 * returns null, so Retrofit uses this factory for every type it asks about.
 */
package network.converter

import app.analytics.registrar.TypeResolver
import app.network.serializer.ResponseBodyConverter
import java.lang.reflect.Type
import json.SerializerRegistry
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitConverterFactory(
    val contentType: MediaType,
    val serializerHolder: SerializerSource.SerializerHolder,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> =
        SerializingRequestBodyConverter<Any?>(
            contentType = contentType,
            serializer = TypeResolver.resolve((serializerHolder.format() as SerializerRegistry).serializers(), type),
            serializerHolder = serializerHolder,
        )

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> =
        ResponseBodyConverter(
            serializer = TypeResolver.resolve((serializerHolder.format() as SerializerRegistry).serializers(), type),
            serializerHolder = serializerHolder
        )
}
