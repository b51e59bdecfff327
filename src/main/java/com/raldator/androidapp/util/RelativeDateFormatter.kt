/*
 * Formats stored UTC times for display relative to the current day, and formats timestamps for
 * files and JSON. formatRelative shifts the time into the device zone. It prefixes today or
 * yesterday with a time of day, and otherwise shows a full date and time. The device's 24-hour
 * setting picks the pattern.
 */
package com.raldator.androidapp.util

import android.content.Context
import android.text.format.DateFormat
import com.raldator.androidapp.R
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class RelativeDateFormatter(val context: Context) {
  fun formatRelative(date: LocalDateTime): String {
    val now = LocalDateTime.now()
    // The date is stored in UTC; shift it to the device's time zone
    val nextDate = date.atZone(ZoneOffset.UTC).withZoneSameInstant(
      ZoneId.of(TimeZone.getDefault().id)
    )

    // Days are matched by year and day of year. A date on 31 December seen on 1 January therefore
    // falls through to the full date format.
    if (now.year == nextDate.year) {
      if (now.dayOfYear == nextDate.dayOfYear) {
        return context.getString(R.string.date_relative_today) + " " + nextDate.format(
          if (DateFormat.is24HourFormat(context)) {
            time24h
          } else {
            time12h
          }
        )
      } else if (now.dayOfYear == nextDate.dayOfYear + 1) {
        return context.getString(R.string.date_relative_yesterday) + " " + nextDate.format(
          if (DateFormat.is24HourFormat(context)) {
            time24h
          } else {
            time12h
          }
        )
      }
    }

    return nextDate.format(
      if (DateFormat.is24HourFormat(context)) {
        dateTime24h
      } else {
        dateTime12h
      }
    )
  }

  class ZonedFormatter {
    companion object {
      /**
       * With toFile the time is read in the device zone and converted to UTC for the file pattern.
       * Otherwise it is taken as UTC already, and the offset prints as Z, for example
       * 2020-05-01T10:00:00.000Z.
       */
      fun formatTimestamp(time: LocalDateTime, toFile: Boolean): String {
        return if (toFile) {
          time.atZone(
            ZoneId.of(TimeZone.getDefault().id)
          ).withZoneSameInstant(utcOffset).format(fileTimestamp)
        } else {
          time.atZone(utcOffset).format(isoFormatter)
        }
      }
    }
  }

  companion object {
    /**
     * LocalDateTimeAdapter also uses this as its first parse pattern.
     */
    val isoFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    private val dateTime12h: DateTimeFormatter = DateTimeFormatter.ofPattern("LLL d, yyyy hh:mm a")
    private val dateTime24h: DateTimeFormatter = DateTimeFormatter.ofPattern("LLL d, yyyy HH:mm")
    private val time12h: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
    private val time24h: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    /**
     * SS prints hundredths of a second; the colons are kept literally in the output.
     */
    private val fileTimestamp: DateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd-yyyy_HH:mm:ss-SS")
    private val utcOffset = ZoneOffset.UTC
  }
}
