package app.factory

import app.injection.AppComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Makes the provider of one binding of the application component: the binding's SwitchingProvider
 * wrapped in DoubleCheck, so the first get() builds the value and every later get() returns it.
 */
object ProviderFactory {
    fun <T> create(component: AppComponent, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponent.SwitchingProvider<T>(component, id))
}
