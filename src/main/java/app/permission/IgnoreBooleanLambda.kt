/*
 * Singleton Boolean callback whose invoke discards its argument and does nothing.
 */
package app.permission

object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {}
}
