package app.injection;

import checks.Arguments;

import com.google.common.collect.t_2;
import com.raldator.androidapp.presentation.activities.MainActivity;

import viewmodels.ViewModelFactories;

public final class ActivityComponent extends AppComponentBase {

    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    /**
     * Passed to each new holder so children reach this very instance.
     */
    public final ActivityComponent selfRef = this;

    public ActivityComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        activity.binding = appComponent.analyticsTrackerProvider.get();
    }

    @Override
    public ComponentHolder createHolder() {
        // Every call makes a new holder that shares this component and its parents.
        return new ComponentHolder(appComponent, singletonComponent, selfRef);
    }

    @Override
    public ViewModelFactories.KeyedFactory createFragmentFactory() {
        // 19 is the number of keys added below; keep it in step when adding or removing an entry.
        Arguments.requireNonNegative(19, "expectedSize");
        t_2.a_2 builder = new t_2.a_2<>(19);
        Boolean enabled = Boolean.TRUE;
        // Each entry pairs a class-name string with TRUE; the short names are kept exactly as
        // written.
        builder.b("com.raldator.androidapp.presentation.repair_orders.add_repair_order.e", enabled);
        builder.b("com.raldator.androidapp.presentation.messages.ia_assist.e", enabled);
        builder.b("com.raldator.androidapp.presentation.common.dialog.change_franchise.c", enabled);
        builder.b("com.raldator.androidapp.presentation.browsers.contacts.c", enabled);
        builder.b("com.raldator.androidapp.presentation.browsers.customer.c", enabled);
        builder.b("com.raldator.androidapp.presentation.customers.d", enabled);
        builder.b("com.raldator.androidapp.presentation.home.c", enabled);
        builder.b("com.raldator.androidapp.presentation.browsers.image.d", enabled);
        builder.b("com.raldator.androidapp.presentation.login.c", enabled);
        builder.b("com.raldator.androidapp.presentation.login.web_login.c", enabled);
        builder.b("com.raldator.androidapp.presentation.common.dialog.logout.c", enabled);
        builder.b("com.raldator.androidapp.presentation.activities.b", enabled);
        builder.b("com.raldator.androidapp.presentation.more.c", enabled);
        builder.b("Bb.c", enabled);
        builder.b("Jb.c", enabled);
        builder.b("com.raldator.androidapp.presentation.stats.c", enabled);
        builder.b("com.raldator.androidapp.presentation.upload_videos.d", enabled);
        builder.b("com.raldator.androidapp.presentation.videos.c", enabled);
        builder.b("eb.e", enabled);
        // The map is rebuilt on every call and wrapped together with a new ModuleHolder for the
        // shared parents.
        return new ViewModelFactories.KeyedFactory(new dagger.internal.b_2<>(builder.a()),
                new ModuleHolder(appComponent, singletonComponent));
    }

    public static final class IdConstants {
        public static final int zero = 0;
    }
}
