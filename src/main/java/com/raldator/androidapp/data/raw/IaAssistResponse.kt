/*
 * Holds the single text reply parsed from an assist request.
 */
package com.raldator.androidapp.data.raw

data class IaAssistResponse(
    val response: String
)
