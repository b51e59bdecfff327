/*
 * Registers and unregisters listeners that are notified with an Int on memory trimming.
 */
package ui.listeners

import util.pool.Listener

interface TrimMemoryListenerRegistry {
    fun addOnTrimMemoryListener(listener: Listener<Int>)

    fun removeOnTrimMemoryListener(listener: Listener<Int>)
}
