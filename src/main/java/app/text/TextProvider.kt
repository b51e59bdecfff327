package app.text

/**
 * Groups the app's URLs: label (dashboard), hint (REST API root) and action (help centre), and
 * the web login and logout pages.
 */
interface TextProvider {
    val label: String
    val hint: String
    val action: String
    val loginUrl: String
    val logoutUrl: String
}
