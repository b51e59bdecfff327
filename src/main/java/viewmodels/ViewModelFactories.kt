package viewmodels

import androidx.lifecycle.ViewModelProvider

/**
 * Entry points that hand out the view-model factory parts of an activity or fragment (Hilt's
 * DefaultViewModelFactories entry points and InternalFactoryFactory).
 */
class ViewModelFactories private constructor() {

    /** Implemented by the activity component. */
    interface ActivityEntry {
        fun createFragmentFactory(): KeyedFactory
    }

    /** Implemented by the fragment component; it asks its activity component. */
    interface FragmentEntry {
        val subcomponentBuilder: KeyedFactory
    }

    /**
     * The class names of the injected view models (each mapped to TRUE) and the builder of the
     * component that makes them.
     */
    class KeyedFactory(val keys: Map<String, Boolean>, val componentBuilder: ModelFactories.Builder) {

        /** A factory that makes the keyed view models and leaves every other class to [delegate]. */
        fun create(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
            InjectedViewModelFactory(keys, delegate, componentBuilder)
    }
}
