package browsers.handlers

/**
 * The receiver of an action list's taps, under the name ActionClickListener gives it: onAction
 * gets the tapped row's action.
 */
class MessagesViewModel(
    @JvmField val onAction: (Any?) -> Unit,
)
