package app.send_video.callbacks

/**
 * The one-argument callback that this package's handlers implement (invoke(Any?): Any?): each is
 * handed the result or callbacks object it acts on and returns Unit.
 */
typealias Action1 = (Any?) -> Any?

/** functions.Action0 under the name that this package's providers implement. */
typealias Action0 = functions.Action0
