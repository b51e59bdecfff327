// Stand-in for Intercom's io.intercom.android.sdk.utilities.commons.TimeProvider (chat support; see Intercom.kt),
// which merged code (app.media.support.SystemTimeProvider) implements: the current time in milliseconds.
package io.intercom.android.sdk.utilities.commons;

public interface TimeProvider {
    long currentTimeMillis();
}
