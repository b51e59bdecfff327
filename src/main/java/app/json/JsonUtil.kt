package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Holds the Moshi instance that the Room converters use for the JSON columns.
 */
class JsonUtil {
    @JvmField
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
