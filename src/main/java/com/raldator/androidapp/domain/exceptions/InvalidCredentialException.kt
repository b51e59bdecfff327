/*
 * A separate exception type carrying only a caller-given, possibly null message.
 */
package com.raldator.androidapp.domain.exceptions

class InvalidCredentialException(message: String?) : Exception(message)
