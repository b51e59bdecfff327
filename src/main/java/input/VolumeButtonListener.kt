package input

import volumekeys.VolumeKeyHandler

/** A screen that reacts to the volume keys: 0 when a key is pressed, 1 when it is released. */
interface VolumeButtonListener : VolumeKeyHandler {
    fun onVolumeButtonStateChanged(buttonState: Int)

    /** MainActivity hands the keys on as KeyEvent.ACTION_DOWN (0) and ACTION_UP (1). */
    override fun onVolumeKey(action: Int) = onVolumeButtonStateChanged(action)
}
