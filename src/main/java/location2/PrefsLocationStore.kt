package location2

import app.location2.LocationTimeStore
import preferences.Prefs

/**
Keeps the time of the last location fetch in the OneSignal preference store.
 */
class PrefsLocationStore(
    private val _prefs: Prefs
) : LocationTimeStore {
    /**
     * The !! throws if the stored read comes back null; -600000L is the default passed in.
     */
    override var lastLocationTime : Long
        get() = _prefs.getLong("OneSignal", "OS_LAST_LOCATION_TIME", -600000L)!!
        set(value) {
            _prefs.saveLong("OneSignal", "OS_LAST_LOCATION_TIME", value)
        }
}
