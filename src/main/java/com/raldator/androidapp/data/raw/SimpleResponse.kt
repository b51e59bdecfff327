/*
 * Carries only an optional message string from a reply body.
 */
package com.raldator.androidapp.data.raw

data class SimpleResponse (
    val message: String?
)
