/*
 * Runs customer JSON through ResourceHelper's parser and its Moshi instance. The checks cover
 * snake_case field mapping, null and missing values, and how offset-bearing timestamps become
 * LocalDateTime, both when read and when written.
 */
package com.raldator.androidapp.data.raw

import app.resources.ResourceHelper
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDateTime

/** The raw JSON classes through the app's Moshi setup (LocalDateTimeAdapter + Kotlin adapters). */
class RawJsonTest {

    private val json = ResourceHelper()

    /**
     * email and updated_at are explicit nulls, and the two timestamps carry different offset
     * styles, a numeric offset and Z.
     */
    private val customer = """{"id": 7, "name": "Ann", "email": null, "telephone": "555",
        "franchise_id": 3, "created_at": "2024-03-05T07:08:09.000+02:00",
        "updated_at": null, "last_message_datetime": "2024-03-06T10:00:00.000Z"}"""

    @Test
    fun readsSnakeCaseNamesAndDatesKeepingTheWrittenClockTime() {
        // The wrapper has no "message" key, so the empty-string assertion below relies on a
        // default value.
        val response = json.parse<CustomerResponse>("""{"customer": $customer}""")!!

        assertEquals("", response.message)
        assertEquals(3L, response.customerRaw.franchiseId)
        // The +02:00 offset is dropped, not applied: the written hour 7 stays 7 instead of turning
        // into 5 in UTC.
        assertEquals(LocalDateTime.of(2024, 3, 5, 7, 8, 9), response.customerRaw.createdAt)
        assertEquals(LocalDateTime.of(2024, 3, 6, 10, 0), response.customerRaw.lastMessageDatetime)
        assertNull(response.customerRaw.updatedAt)
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredDateIsAnError() {
        // replace must match the entry exactly, trailing comma included. If it matched nothing,
        // the field would stay and no exception would be thrown.
        json.parse<CustomerRaw>(customer.replace("\"created_at\": \"2024-03-05T07:08:09.000+02:00\",", ""))
    }

    @Test
    fun writesDatesAsLocalIsoTime() {
        val date = json.moshi.adapter(LocalDateTime::class.java).toJson(LocalDateTime.of(2024, 3, 5, 7, 8, 9))
        // The fraction and the offset are not written; only the local date-time goes out.
        assertEquals("\"2024-03-05T07:08:09\"", date)
    }
}
