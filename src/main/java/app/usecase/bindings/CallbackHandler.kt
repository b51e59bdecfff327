package app.usecase.bindings

/**
 * Kind 0 is an empty back-press callback body; any other kind returns its argument unchanged.
 */
class CallbackHandler(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> Unit
            else -> {
                // Any other type, including null, makes the cast throw.
                val value = arg as s4.e_2.a_2
                value
            }
        }
    }
}
