/*
 * Supplies the label, hint and action text, and the login and logout URLs, as strings.
 */
package app.text

interface TextProvider {
    val label: String
    val hint: String
    val action: String
    val loginUrl: String
    val logoutUrl: String
}
