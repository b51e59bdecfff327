package managers;

/**
 * Entry points of the fragment level of the hand-written graph (Hilt's
 * FragmentComponentManager.FragmentComponentBuilderEntryPoint and FragmentComponentBuilder).
 */
public final class FragmentComponents {

    private FragmentComponents() {
    }

    /** Implemented by the activity component: hands out a builder of fragment components. */
    public interface HolderEntry {
        Builder createHolder();
    }

    /** Builds one fragment component. */
    public interface Builder {
        Object build();
    }
}
