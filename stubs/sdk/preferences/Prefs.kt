// Stand-in for OneSignal's preferences service (IPreferencesService; OneSignal is not served), which merged OneSignal
// code (location2.PrefsLocationStore) knows as preferences.Prefs and reads and writes longs in, by store and key.
// Called members only.
package preferences

interface Prefs {
    /** The long stored under [key] in [store], or [defValue] when none is stored. */
    fun getLong(store: String, key: String, defValue: Long?): Long?

    /** Stores [value] under [key] in [store]. */
    fun saveLong(store: String, key: String, value: Long?)
}
