package volumekeys

/**
 * A screen that handles the volume keys itself (MainActivity hands them to the visible destination).
 * action is KeyEvent.ACTION_DOWN or KeyEvent.ACTION_UP.
 */
interface VolumeKeyHandler {
    fun onVolumeKey(action: Int)
}
