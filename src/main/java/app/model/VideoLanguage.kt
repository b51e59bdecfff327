/*
 * Pairs a language's display name with its separate apiName string.
 */
package app.model

data class VideoLanguage(
    val name: String,
    val apiName: String
)
