package strings

/**
 * String helpers of the app: blank checks that accept null, and filling a path template such as
 * "/token_login/:access_token" with a value.
 */
object StringUtils {

    /** True for null, the empty string and whitespace only. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** Replaces every occurrence of the placeholder (e.g. ":access_token") in the path with the value. */
    @JvmStatic
    fun replacePathParam(path: String, placeholder: String, value: String): String =
        path.replace(placeholder, value)
}
