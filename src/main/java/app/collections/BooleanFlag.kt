/*
 * Sealed boolean flag. EnabledFlag and DisabledFlag each have one shared instance holding true and
 * false respectively; UnknownFlag takes any value.
 */
package app.collections

internal sealed class BooleanFlag(val enabled: Boolean) {
    class UnknownFlag(enabled: Boolean) : BooleanFlag(enabled = enabled)

    class EnabledFlag(enabled: Boolean) : BooleanFlag(enabled = enabled) {
        companion object {
            val instance: EnabledFlag = EnabledFlag(true)
        }
    }

    class DisabledFlag(enabled: Boolean) : BooleanFlag(enabled = enabled) {
        companion object {
            val instance: DisabledFlag = DisabledFlag(false)
        }
    }
}
