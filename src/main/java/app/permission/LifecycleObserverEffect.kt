/*
 * Effect body that registers an observer on a lifecycle and returns a disposable holding the same
 * pair, so disposing it removes exactly the observer added here; the context argument is not used.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.support.AppContext
import app.support.DisposableEffectResult

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle,
    private val lifecycleObserver: LifecycleEventObserver,
) : (AppContext) -> DisposableEffectResult {

    override fun invoke(
        context: AppContext,
    ): DisposableEffectResult {
        lifecycle.addObserver(lifecycleObserver)
        return LifecycleObserverDisposable(lifecycle, lifecycleObserver)
    }
}
