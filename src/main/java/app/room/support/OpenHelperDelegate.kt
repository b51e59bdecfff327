/*
 * Implements both c_2 and DelegatingOpenHelper. Its delegate always reads as null, and the
 * constructor, r0, close and setWriteAheadLoggingEnabled each throw NullPointerException.
 */
package app.room.support

import T3.b_2
import T3.c_2

class OpenHelperDelegate : c_2, DelegatingOpenHelper {
    init {
        throw NullPointerException()
    }

    override val delegate: c_2?
        get() = null

    override fun r0(): b_2 {
        throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }
}
