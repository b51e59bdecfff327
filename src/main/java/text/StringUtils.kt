package text

/** String checks under the name that this package's callers import. */
object StringUtils {
    /** True for null or "" (a string of spaces is not empty). */
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
