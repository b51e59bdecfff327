/*
 * Turns entity fields that SQLite columns cannot hold into text or numbers, and back. Each list
 * type gets one Moshi adapter, built from the JsonUtil's Moshi when a converter is created and
 * reused for every call. The insert adapters call the from-side methods while binding. The date
 * pair lives in the companion, so it needs no instance.
 */
package app.converters

import app.json.JsonUtil
import com.raldator.androidapp.domain.entity.Link
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Room type converters of the database: dates are stored as epoch milliseconds (UTC), lists as JSON.
 */
class Converters {
    /**
     * Public so callers can build adapters for single objects on the same Moshi.
     */
    @JvmField
    val jsonUtil = JsonUtil()

    private val stringList: JsonAdapter<List<String>> =
        jsonUtil.moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val stringListList: JsonAdapter<List<List<String>>> = jsonUtil.moshi.adapter(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, String::class.java))
    )
    private val linkList: JsonAdapter<List<Link>> =
        jsonUtil.moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java))
    private val videoPathList: JsonAdapter<List<VideoPathInfo>> =
        jsonUtil.moshi.adapter(Types.newParameterizedType(List::class.java, VideoPathInfo::class.java))

    fun toStringList(value: String): List<String>? = stringList.fromJson(value)

    fun fromStringList(list: List<String>?): String = stringList.toJson(list)

    fun toStringListList(value: String): List<List<String>>? = stringListList.fromJson(value)

    fun fromStringListList(list: List<List<String>>?): String = stringListList.toJson(list)

    /**
     * Only this reader accepts a null column, and it returns null without parsing.
     */
    fun toLinkList(value: String?): List<Link>? = value?.let { linkList.fromJson(it) }

    fun fromLinkList(list: List<Link>?): String = linkList.toJson(list)

    fun toVideoPathInfos(value: String): List<VideoPathInfo>? = videoPathList.fromJson(value)

    fun fromVideoPathInfos(list: List<VideoPathInfo>?): String = videoPathList.toJson(list)

    companion object {
        @JvmStatic
        fun toLocalDateTime(value: Long): LocalDateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC)

        @JvmStatic
        fun fromLocalDateTime(date: LocalDateTime?): Long = date?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0L
    }
}
