package input

/** A screen that reacts to the volume keys: 0 when a key is pressed, 1 when it is released. */
interface VolumeButtonListener {
    fun onVolumeButtonStateChanged(buttonState: Int)
}
