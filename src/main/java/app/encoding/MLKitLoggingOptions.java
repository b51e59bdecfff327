/*
 * Gives a library name and two fixed logging settings value semantics for comparing, hashing and
 * printing.
 */
package app.encoding;

import util.Helpers;

/**
 * Logging options for a named library; Firelog is always enabled with event type 1.
 */
public final class MLKitLoggingOptions extends LoggingOptionsBase {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MLKitLoggingOptions(String libraryName) {
        this.libraryName = libraryName;
        // Neither setting comes from the caller, so every instance holds true and 1 and only the
        // name varies between instances.
        this.enableFirelog = true;
        this.firelogEventType = 1;
    }

    @Override
    public final int getFirelogEventType() {
        return firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final boolean isEnableFirelog() {
        return enableFirelog;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Reads the other side through the base getters, so any LoggingOptionsBase with the same
        // name, flag and event type counts as equal, not only instances of this class.
        if (obj instanceof LoggingOptionsBase) {
            final String otherLibraryName = ((LoggingOptionsBase) obj).getLibraryName();
            return libraryName.equals(otherLibraryName)
                    && enableFirelog == ((LoggingOptionsBase) obj).isEnableFirelog()
                    && firelogEventType == ((LoggingOptionsBase) obj).getFirelogEventType();

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in the name, the flag and the type in turn with multiplier 1000003, using 1231 for
        // true and 1237 for false; for name "a", 97 ^ 1000003 gives 999970 before the int product
        // wraps.
        return (((libraryName.hashCode() ^ 1000003) * 1000003) ^ (enableFirelog ? 1231 : 1237)) * 1000003 ^ firelogEventType;
    }

    @Override
    public final String toString() {
        return Helpers.appendAndBuild(new StringBuilder("MLKitLoggingOptions{libraryName=").append(libraryName)
                .append(", enableFirelog=").append(enableFirelog).append(", firelogEventType="), firelogEventType, "}");
    }
}
