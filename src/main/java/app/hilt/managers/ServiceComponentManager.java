/*
 * Gives one Service its dependency component, made on first request from the Application's
 * component through a Hilt entry point and kept in a field so later calls return the same object.
 * The component is returned as Object.
 */
package app.hilt.managers;

import android.app.Application;
import android.app.Service;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ServiceComponents;

/**
 * Makes the component of one service from the application component (Hilt's
 * ServiceComponentManager). Services are not retained, so no lock is needed.
 */
public final class ServiceComponentManager implements GeneratedComponentManager<Object> {

    private final Service service;

    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    private Object createComponent() {
        Application application = service.getApplication();
        // This check runs before the entry point lookup, so a service in an application without
        // Hilt fails with an IllegalStateException that names the application's class.
        Preconditions.checkState(application instanceof GeneratedComponentManager,
                "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                application.getClass());
        return EntryPoints.get(application, ServiceComponents.ServiceBuilderEntry.class)
                .createMemberInjector()
                .build();
    }
}
