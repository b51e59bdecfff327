/*
 * Activity base that supplies a dependency-injection component and view model wiring. A component
 * manager is created lazily under double-checked locking, and generatedComponent is served from
 * it. The view model factory is rebuilt on each read from an entry point. In onCreate the activity
 * fetches an extras holder from a retained view model and attaches its creation extras. onDestroy
 * clears those extras, so each activity instance attaches its own.
 */
package login.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import viewmodels.InjectedViewModelFactory
import viewmodels.ViewModelFactories
import managers.ActivityComponentManager
import managers.ActivityRetainedComponentManager
import managers.ExtrasHolder
import managers.RetainedComponentViewModelFactory
import viewmodels.ViewModelProviderImpl

abstract class BaseInjectActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Assigned only in onCreate, and only when the application is a GeneratedComponentManager, so
     * onDestroy must check isInitialized before using it.
     */
    lateinit var activityViewModel: ExtrasHolder

    /**
     * Component manager held by this activity.
     */
    @Volatile
    private lateinit var componentManager: ActivityComponentManager

    /**
     * Monitor that serialises the first creation of componentManager in getComponentManager.
     */
    val componentManagerLock = Any()

    var injected = false



    /**
     * Registered at construction so the listener is in place before the context becomes available.
     */
    init {
        // Register the OnContextAvailableListener.
        addOnContextAvailableListener(
            ContextAvailableListener(this)
        )
    }

    /**
     * Returns the component manager, creating it on first use.
     *
     * This method is thread-safe.
     */
    fun getComponentManager(): ActivityComponentManager {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both passed the outer check from each creating a manager. @Volatile makes
        // the assignment visible across threads.
        if (!::componentManager.isInitialized) {
            synchronized(componentManagerLock) {
                if (!::componentManager.isInitialized) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager
    }

    /**
     * Each read builds a new factory that passes the default factory along with the keys and
     * component builder taken from the ActivityEntry entry point.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        val activityComponentBuilder = (EntryPoints.get(
            this,
            ViewModelFactories.ActivityEntry::class.java
        )
                as ViewModelFactories.ActivityEntry)
            .createFragmentFactory()

        return InjectedViewModelFactory(
            activityComponentBuilder.keys,
            defaultFactory,
            activityComponentBuilder.componentBuilder
        )
    }

    /**
     * The first call creates the component manager through getComponentManager.
     */
    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained holder is set up only when the application is a GeneratedComponentManager. Otherwise
        // activityViewModel stays uninitialized.
        if (application is GeneratedComponentManager<*>) {
            val activityRetainedComponentManager: ActivityRetainedComponentManager =
                getComponentManager().activityRetainedComponentManager
            // The provider is built over the retained owner's store and extras rather than this
            // activity's, so the view model it returns belongs to that store.
            val owner = activityRetainedComponentManager.viewModelStoreOwner
            val factory = RetainedComponentViewModelFactory(activityRetainedComponentManager.activity)
            val viewModelStore = owner.viewModelStore
            val creationExtras = owner.defaultViewModelCreationExtras
            val provider = ViewModelProviderImpl(viewModelStore, factory, creationExtras)
            val modelClass = ActivityRetainedComponentManager.RetainedComponentViewModel::class
            // qualifiedName is null for local and anonymous classes. Otherwise it forms a key in
            // the same form as ViewModelProvider's default key.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (provider.getViewModel(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as ActivityRetainedComponentManager.RetainedComponentViewModel).extrasHolder
            activityViewModel = holder
            // Attach the creation extras only when the holder has none yet.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }


    final override fun onDestroy() {
        super.onDestroy()
        // Clearing drops this activity's extras from the retained holder, so the next onCreate
        // finds extras null and attaches its own.
        if (::activityViewModel.isInitialized) {
            activityViewModel.extras = null
        }
    }

}
