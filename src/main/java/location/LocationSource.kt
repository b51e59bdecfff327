/*
 * Location provider with subscribed listeners; start and stop suspend, and lastLocation stays
 * nullable until a fix exists.
 */
package location

import android.location.Location
import com.onesignal.common.events.IEventNotifier

interface LocationSource: IEventNotifier<LocationListener> {
    val lastLocation: Location?
    suspend fun start(): Boolean
    suspend fun stop()
}
