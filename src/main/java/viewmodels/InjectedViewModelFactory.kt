/*
 * Decides per class name where a view model comes from: a name present in keys is built from a
 * newly built view-model component's provider map, and any other name goes to the delegate, which
 * alone sees the creation extras. Only the names in keys matter here, not their Boolean values.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Makes the view models whose class names are keyed through a new view-model component, and
 * leaves every other class to the delegate factory (Hilt's HiltViewModelFactory).
 */
class InjectedViewModelFactory(
    private val keys: Map<String, Boolean>,
    private val delegate: ViewModelProvider.Factory,
    private val componentBuilder: ModelFactories.Builder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (keys.containsKey(modelClass.name)) createInjected(modelClass) else delegate.create(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (keys.containsKey(modelClass.name)) createInjected(modelClass) else delegate.create(modelClass)

    /**
     * Builds a new component on every call, and throws IllegalStateException when a keyed name has
     * no provider in that component's map.
     */
    private fun <T : ViewModel> createInjected(modelClass: Class<T>): T {
        val provider = componentBuilder.buildViewModelComponent().viewModelMap[modelClass.name]
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the " +
                    "multi-binding of @HiltViewModelMap but none was found."
            )
        return modelClass.cast(provider.get())!!
    }
}
