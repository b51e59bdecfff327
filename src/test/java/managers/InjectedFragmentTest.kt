/*
 * Builds a small graph of hand-written component classes, each making the next one. AppC's builder
 * makes a RetainedC, RetainedC's builder makes an ActivityC that keeps it, and ActivityC's builder
 * makes a FragmentC that keeps it. TestApp, TestActivity and TestFragment expose these through
 * generatedComponent. View models are asked through ViewModelProvider, and GraphViewModel comes
 * from ActivityC's KeyedFactory and VmC's provider map. The tests check that a fragment reads the
 * same component twice, which factory made each view model, that the retained component survives
 * recreation until finish, and how long an injected activity keeps its extras.
 */
package managers

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RobolectricTestRunner
import com.raldator.androidapp.presentation.session_expired.Hilt_SessionExpiredFragment
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import fragmentflags.FragmentFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import login.web.BaseInjectActivity
import screens.ActivityInjector
import sessionexpired.SessionExpiredBinder
import viewmodels.ModelFactories
import viewmodels.ViewModelFactories
import javax.inject.Provider

/**
 * A first-commit Hilt base (Hilt_SessionExpiredFragment) gets its component through the look-alike
 * runtime: application -> retained -> activity -> fragment component, and view models through the
 * keyed factory. The graph here is a small one of the same shape as app.injection's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InjectedFragmentTest.TestApp::class)
class InjectedFragmentTest {

    /**
     * The application named in Config; it creates one AppC and returns that same AppC on every
     * call.
     */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        private val component = AppC()
        override fun generatedComponent(): Any = component
    }

    /**
     * getEmptySet gives an empty flag set, and createViewModelFactory gives a builder that makes a
     * new RetainedC on each build.
     */
    class AppC : FragmentFlags.FlagsEntry, ActivityComponents.RetainedBuilderEntry, GeneratedComponent {
        override fun getEmptySet(): Set<*> = emptySet<Any>()
        override fun createViewModelFactory() = ActivityComponents.RetainedBuilder { RetainedC() }
    }

    class RetainedC : RetainedComponents.LifecycleEntry, ActivityComponents.BuilderEntry, GeneratedComponent {
        /**
         * Returned as the presenter; the retained test registers its cleared listener on this
         * lifecycle.
         */
        val lifecycle = RetainedLifecycleImpl()
        override fun getPresenter() = lifecycle
        /**
         * Each ActivityC is built around this RetainedC, which is how the recreation test compares
         * retained components.
         */
        override fun createDataService() = ActivityComponents.Builder { ActivityC(this) }
    }

    class ActivityC(val retained: RetainedC) :
        FragmentComponents.HolderEntry, ViewModelFactories.ActivityEntry, ActivityInjector, GeneratedComponent {
        override fun createHolder() = FragmentComponents.Builder { FragmentC(this) }
        /**
         * A new KeyedFactory on each call, which marks only GraphViewModel's class name as keyed
         * and gets its providers from a new VmC.
         */
        override fun createFragmentFactory() = ViewModelFactories.KeyedFactory(
            mapOf(GraphViewModel::class.java.name to true),
            ModelFactories.Builder { VmC() }
        )
    }

    class FragmentC(val activity: ActivityC) : SessionExpiredBinder, ViewModelFactories.FragmentEntry, GeneratedComponent {
        /**
         * A getter, so each read asks the activity component for a new factory.
         */
        override val subcomponentBuilder get() = activity.createFragmentFactory()
    }

    class VmC : ModelFactories.ViewModelEntry {
        /**
         * The provider sets source to "graph", which the tests read to tell graph-made view models
         * apart.
         */
        override fun getViewModelMap(): Map<String, Provider<ViewModel>> =
            mapOf(GraphViewModel::class.java.name to Provider { GraphViewModel("graph") })
    }

    /**
     * Its constructor takes an argument, so a default factory could not build it; a "graph" source
     * shows it came through the keyed factory.
     */
    class GraphViewModel(val source: String) : ViewModel()

    /**
     * No-argument, so it can come from the default factory.
     */
    class PlainViewModel : ViewModel()

    class TestActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * Holds the activity's components; generatedComponent hands the call on to this manager.
         */
        private val manager = ActivityComponentManager(this)
        override fun generatedComponent(): Any = manager.generatedComponent()
    }

    /**
     * Adds nothing, so the tests exercise the generated base class as it is.
     */
    class TestFragment : Hilt_SessionExpiredFragment()

    class TestWebActivity : BaseInjectActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The AppCompat theme is set before super.onCreate, so it is already in place when the
            // base class's onCreate runs.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    private fun attach(activity: TestActivity): TestFragment {
        val fragment = TestFragment()
        // Added without a container and committed with commitNow, so the fragment is attached when
        // attach returns.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        return fragment
    }

    @Test
    fun fragmentGetsItsComponentFromItsActivityOnce() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val fragment = attach(activity)

        val component = fragment.generatedComponent() as FragmentC
        // The fragment component's activity must be the very object that its activity returns.
        assertSame(activity.generatedComponent(), component.activity)
        // A second read returns the same component instead of building another one.
        assertSame(component, fragment.generatedComponent())
        assertSame(activity, ComponentManager.unwrapActivity(fragment.context!!))
    }

    @Test
    fun keyedViewModelsComeFromTheGraphOthersFromTheDefaultFactory() {
        val fragment = attach(Robolectric.buildActivity(TestActivity::class.java).setup().get())

        // Built on the fragment, so lookups go through the fragment's view model factory.
        val provider = ViewModelProvider(fragment)
        assertEquals("graph", provider[GraphViewModel::class.java].source)
        assertTrue(provider[PlainViewModel::class.java] is PlainViewModel)
    }

    @Test
    fun retainedComponentOutlivesRecreationAndIsClearedAtFinish() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val retained = (controller.get().generatedComponent() as ActivityC).retained
        var cleared = false
        // The listener records when the retained lifecycle is cleared.
        retained.lifecycle.addOnClearedListener { cleared = true }

        // recreate makes a new activity instance, but its ActivityC must hold the same RetainedC.
        controller.recreate()
        assertSame(retained, (controller.get().generatedComponent() as ActivityC).retained)
        assertTrue(!cleared)

        controller.pause().stop().destroy()
        // Lets queued main-looper tasks run before the cleared flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cleared)
    }

    @Test
    fun injectedActivityMakesKeyedViewModelsAndKeepsItsExtrasUntilDestroyed() {
        val controller = Robolectric.buildActivity(TestWebActivity::class.java).setup()
        val activity = controller.get()
        // injected reports that the base class ran its injection during setup.
        assertTrue(activity.injected)
        assertEquals("graph", ViewModelProvider(activity)[GraphViewModel::class.java].source)
        val holder = activity.activityViewModel
        assertTrue(holder.extras != null)

        controller.pause().stop().destroy()
        // After destroy, the holder's extras are null.
        assertTrue(holder.extras == null)
    }
}
