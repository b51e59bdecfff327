// Stand-in for Compose runtime's DisposableEffectScope (Compose is not served), which merged Compose permission
// helpers (app.permission.LifecycleObserverEffect) know as app.support.AppContext: the receiver an effect body runs
// in. Called members only (none).
package app.support

interface AppContext
