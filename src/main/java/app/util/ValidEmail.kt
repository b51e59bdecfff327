package app.util

/** The e-mail check of the forms (util.DisplayUtils.isValidEmail) under the name this package's callers import. */
fun isValidEmail(email: CharSequence): Boolean = util.DisplayUtils.isValidEmail(email)
