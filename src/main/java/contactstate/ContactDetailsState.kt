package contactstate

/**
 * What the contact details dialog shows: the contact's name and the emails and phone numbers to choose from.
 */
data class ContactDetailsState(
    val name: String,
    val emails: List<String>,
    val phoneNumbers: List<String>,
) {
    /** The phone numbers under the name the dialog reads them by. */
    val phones: List<String>
        get() = phoneNumbers
}
