// Stand-in for Compose runtime's DisposableEffectResult (Compose is not served), which merged Compose permission
// helpers (app.permission: LifecycleObserverDisposable, LifecycleObserverEffect) know as
// app.support.DisposableEffectResult: what an effect returns, disposed when the effect leaves.
package app.support

interface DisposableEffectResult {
    fun dispose()
}
