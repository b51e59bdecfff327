/*
 * Undoes an observer registration: dispose removes the held observer from the held lifecycle,
 * pairing with the addObserver call made in LifecycleObserverEffect.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.support.DisposableEffectResult

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val lifecycleObserver: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() = lifecycle.removeObserver(lifecycleObserver)
}
