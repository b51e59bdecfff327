/*
 * Wraps an exception together with an optional properties value. Every constructor ends in the
 * message-and-cause one, and the other two then overwrite the default empty map, possibly with
 * null.
 */
package com.raldator.androidapp.domain.exceptions

class AnalyticsException : Exception {
    var properties: Any? = emptyMap<Any?, Any?>()

    constructor(throwable: Exception, message: String?, properties: java.util.LinkedHashMap<*, *>?) : this(
        message,
        throwable
    ) {
        this.properties = properties
    }

    constructor(message: String?, throwable: Exception) : super(
        message,
        throwable
    ) {
    }

    /**
     * The message is the wrapped exception's own message, or "Unknown" when that is null.
     */
    constructor(
        exception: java.lang.Exception,
        properties: Map<*, *>?
    ) : this(
        exception.message ?: "Unknown",
        exception
    ) {
        this.properties = properties
    }
}
