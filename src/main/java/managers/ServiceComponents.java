package managers;

/**
 * Entry point that builds the service level of the hand-written graph from the application
 * component (Hilt's ServiceComponentManager.ServiceComponentBuilderEntryPoint).
 */
public final class ServiceComponents {

    private ServiceComponents() {
    }

    /** Implemented by the application component: hands out a builder of service components. */
    public interface ServiceBuilderEntry {
        Builder createMemberInjector();
    }

    /** Builds one service component. */
    public interface Builder {
        Object build();
    }
}
