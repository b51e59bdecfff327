package login.web

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import screens.ActivityInjector

/**
 * Injects a BaseInjectActivity once, when it first has a context (the listener of Hilt's
 * generated activity base). Its activity component is an ActivityInjector with nothing to inject.
 */
class ContextAvailableListener(private val activity: BaseInjectActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent() as ActivityInjector
        }
    }
}
