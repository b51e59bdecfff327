/*
 * Abstract base bundling the application injector with notification service dependencies, receiver
 * injection, fragment flags and the retained-activity and service builder entry points, with no
 * members of its own.
 */
package app.injection;

import com.raldator.androidapp.data.managers.notification.NotificationServiceExtension;

import dagger.hilt.internal.GeneratedComponent;
import fragmentflags.FragmentFlags;
import managers.ActivityComponents;
import managers.ServiceComponents;
import app.hilt.injection.ReceiverInjector;

public abstract class NotificationComponentBase implements AppInjector, NotificationServiceExtension.Dependencies,
        ReceiverInjector,
        FragmentFlags.FlagsEntry,
        ActivityComponents.RetainedBuilderEntry, ServiceComponents.ServiceBuilderEntry, GeneratedComponent {
}
