package fragmentflags;

import java.util.Set;

/**
 * Entry point of the flag read by contexts.ContextUtils (Hilt's
 * FragmentGetContextFix.FragmentGetContextFixEntryPoint).
 */
public final class FragmentFlags {

    private FragmentFlags() {
    }

    /** Implemented by the application component: at most one Boolean. */
    public interface FlagsEntry {
        Set<?> getEmptySet();
    }
}
