package browsers.handlers

/**
 * A row of an action list: the action a tap on it stands for. ActionClickListener hands it on
 * unchanged.
 */
class ActionItem(
    @JvmField val action: Any?,
)
