package app.resources

import com.raldator.androidapp.util.LocalDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Reads and writes JSON outside Retrofit: the session's lists and maps in SharedPreferences and the
 * raw objects that push notifications carry. Dates go through LocalDateTimeAdapter; Kotlin classes
 * through moshi-kotlin's reflective adapters, which honour constructor defaults and @Json names.
 */
class ResourceHelper {

    val moshi: Moshi = Moshi.Builder()
        .add(LocalDateTimeAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /** Parses [json] as a T; null when the JSON is the literal null. Malformed JSON throws. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> parse(json: String): T? = moshi.adapter<T>(typeOf<T>().javaType).fromJson(json)
}
