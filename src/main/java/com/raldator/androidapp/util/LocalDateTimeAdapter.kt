package com.raldator.androidapp.util

import Ub.f_2
import Ub.r_2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
  @f_2
  fun fromJson(value: String): LocalDateTime {
    // The offset in the input is dropped; the wall-clock fields are kept as written.
    return LocalDateTime.parse(value, RelativeDateFormatter.isoFormatter)
  }

  @r_2
  fun toJson(value: LocalDateTime): String {
    return isoFormatter.format(value)
  }

  companion object {
    val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
  }
}
