package contexts;

import android.content.Context;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;
import fragmentflags.FragmentFlags;

/**
 * Reads the flag that disables the fix of Fragment.getContext() for detached injected fragments
 * (Hilt's FragmentGetContextFix): with no flag bound the fix is disabled.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static boolean isBaseContext(Context context) {
        Set<?> flags = EntryPoints.get(context.getApplicationContext(), FragmentFlags.FlagsEntry.class).getEmptySet();
        Preconditions.checkState(flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return flags.isEmpty() || (Boolean) flags.iterator().next();
    }
}
