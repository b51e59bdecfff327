package setup

import android.os.Build

/**
 * Called before each notification channel is built. Channels exist only from API 26; App checks the level
 * itself before it builds them.
 */
object ChannelSetup {
    fun prepare() {
        check(Build.VERSION.SDK_INT >= 26) { "Notification channels need API 26" }
    }
}
