package model

/**
 * The option list dialog's state: its title, the caller's extra text (description, handed back with the
 * result), the key the result is reported under (resultKey) and the options.
 */
data class OptionListState(
    val title: String?,
    val description: String?,
    val resultKey: String,
    val options: List<OptionItem>,
) {
    /** The extra text under the name the dialog reads. */
    val extra: String?
        get() = description

    /** The result key under the name the dialog reads. */
    val requestKey: String
        get() = resultKey
}
