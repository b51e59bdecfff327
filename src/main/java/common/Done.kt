package common

/** What a callback returns once it has handled its value. */
object Done
