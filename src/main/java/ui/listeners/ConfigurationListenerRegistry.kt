/*
 * Lets listeners subscribe to, and unsubscribe from, configuration changes that deliver the new
 * Configuration.
 */
package ui.listeners

import android.content.res.Configuration
import util.pool.Listener

interface ConfigurationListenerRegistry {
    fun addOnConfigurationChangedListener(listener: Listener<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Listener<Configuration>)
}
