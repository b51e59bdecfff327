package managers;

/**
 * Entry points that build the activity level of the hand-written graph: the retained component
 * (from the application component) and the activity component (from the retained component).
 */
public final class ActivityComponents {

    private ActivityComponents() {
    }

    /** Implemented by the retained component: hands out a builder of activity components. */
    public interface BuilderEntry {
        Builder createDataService();
    }

    /** Builds one activity component. */
    public interface Builder {
        Object build();
    }

    /** Implemented by the application component: hands out a builder of retained components. */
    public interface RetainedBuilderEntry {
        RetainedBuilder createViewModelFactory();
    }

    /** Builds one retained component, which outlives configuration changes of its activity. */
    public interface RetainedBuilder {
        Object build();
    }
}
