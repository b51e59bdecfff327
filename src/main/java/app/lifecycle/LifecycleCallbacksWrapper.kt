package app.lifecycle

import android.app.Application
import app.ids.LifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent

/**
 * The foreground push listener, built around the app's activity lifecycle callbacks. A notification that
 * arrives while the app is in the foreground is shown as usual: it calls no preventDefault().
 */
class LifecycleCallbacksWrapper(
    val callbacks: Application.ActivityLifecycleCallbacks
) : LifecycleListener {

    override fun onWillDisplay(event: INotificationWillDisplayEvent) {
    }
}
