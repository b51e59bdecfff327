/*
 * Receives each new Location that a LocationSource sends to its subscribers.
 */
package location

import android.location.Location

interface LocationListener {
    fun onLocationChanged(location: Location)
}
