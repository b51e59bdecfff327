/*
 * Mutable holder pairing a message listener with the set of event names that are forwarded to it.
 */
package app.analytics.events;

import app.analytics.connector.MessageListener;

import java.util.HashSet;

public final class AnalyticsState {
    public MessageListener dispatcher;
    public HashSet allowedEvents;
}
