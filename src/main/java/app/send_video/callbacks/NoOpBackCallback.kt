/*
 * An Action1 that ignores its argument and returns Unit, doing nothing.
 */
package app.send_video.callbacks

internal class NoOpBackCallback : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        return Unit
    }
}
