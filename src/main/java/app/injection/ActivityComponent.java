/*
 * Activity-level injection component over the app and singleton components: it fills the main
 * activity's field, hands out fragment component builders and builds a keyed view-model factory.
 * The factory pairs a fixed map of view-model class names with a ModuleHolder, through which
 * view-model components are made from the same two parent levels.
 */
package app.injection;

import checks.Arguments;

import com.google.common.collect.ImmutableMap;
import com.raldator.androidapp.presentation.activities.MainActivity;

import viewmodels.ViewModelFactories;

public final class ActivityComponent extends AppComponentBase {

    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    /**
     * Passed to every ComponentHolder so fragment components see this exact activity component.
     */
    public final ActivityComponent selfRef = this;

    public ActivityComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        // Reads a value from the app component's analytics tracker provider on each injection.
        activity.binding = appComponent.analyticsTrackerProvider.get();
    }

    @Override
    public ComponentHolder createHolder() {
        // Each call gives a new holder, but all share the same three component instances.
        return new ComponentHolder(appComponent, singletonComponent, selfRef);
    }

    @Override
    public ViewModelFactories.KeyedFactory createFragmentFactory() {
        // Checks the constant size before the builder is sized with it.
        Arguments.requireNonNegative(19, "expectedSize");
        // The expected size only presizes the builder; it matches the 19 puts below, and a
        // mismatch would still build.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(19);
        Boolean enabled = Boolean.TRUE;
        // Each entry pairs the class name of a view model that the graph makes with TRUE.
        builder.put("com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.messages.ia_assist.AiAssistViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.common.dialog.change_franchise.ChangeFranchiseViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.customers.CustomersViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.home.HomeViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.browsers.image.ImageBrowserViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.login.LoginViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.login.web_login.LoginWebViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.common.dialog.logout.LogoutViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.activities.MainViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.more.MoreViewModel", enabled);
        builder.put("app.talneno.viewmodel.TalneNoViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.session_expired.SessionExpiredViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.stats.StatsViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueViewModel", enabled);
        builder.put("com.raldator.androidapp.presentation.videos.VideosViewModel", enabled);
        builder.put("viewmodel.VinScannerViewModel", enabled);
        // buildOrThrow rejects duplicate keys with an IllegalArgumentException, so each class name
        // may appear once; the ModuleHolder carries only the app and singleton levels.
        return new ViewModelFactories.KeyedFactory(builder.buildOrThrow(),
                new ModuleHolder(appComponent, singletonComponent));
    }

    /**
     * The view-model factory parts that the fragments of this activity share (FragmentEntry).
     */
    public ViewModelFactories.KeyedFactory getSubcomponentBuilder() {
        // Delegates, so every call rebuilds the map and a new factory rather than reusing one.
        return createFragmentFactory();
    }

    public static final class IdConstants {
        public static final int zero = 0;
    }
}
