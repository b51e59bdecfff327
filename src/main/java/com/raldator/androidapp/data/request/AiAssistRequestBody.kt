/*
 * Wraps a single prompt string as the body of an assist request.
 */
package com.raldator.androidapp.data.request

data class AiAssistRequestBody(
    val prompt: String
)
