/*
 * A separate exception type carrying only a caller-given, possibly null message.
 */
package com.raldator.androidapp.domain.exceptions

class UnprocessableEntityException(message: String?) : Exception(message)
