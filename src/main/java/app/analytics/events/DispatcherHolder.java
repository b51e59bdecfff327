/*
 * Mutable holder for the message listener that EventLogger sends each logged event to.
 */
package app.analytics.events;

import app.analytics.connector.MessageListener;

public final class DispatcherHolder {
    public MessageListener dispatcher;
}
