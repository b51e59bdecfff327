/*
 * Moshi adapter that converts LocalDateTime to and from JSON strings.
 */
package com.raldator.androidapp.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalDateTimeAdapter {
  @FromJson
  fun fromJson(value: String): LocalDateTime {
    // Parsing tries the millisecond-and-offset pattern first; the parsed offset does not shift the
    // time. The fallback is ISO local date-time, and a failure there propagates.
    return try {
      LocalDateTime.parse(value, RelativeDateFormatter.isoFormatter)
    } catch (e: DateTimeParseException) {
      LocalDateTime.parse(value, isoFormatter)
    }
  }

  @ToJson
  fun toJson(value: LocalDateTime): String {
    // Output has no offset or zone.
    return isoFormatter.format(value)
  }

  companion object {
    val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
  }
}
