/*
 * Gives each owner its own one-second timer ticking every 100 ms.
 */
package app.presentation.util

abstract class RecordingCountdownOwner {
    val timer = RecordingCountdownTimer(
        this,
        100
    )
}
