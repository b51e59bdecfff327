// Stand-in for the name app.analytics.connector.MessageListener, under which merged Firebase analytics-connector code
// (app.analytics.events.AnalyticsState, DispatcherHolder) knows the served AnalyticsConnector.AnalyticsConnectorListener
// that it holds. Called members only (none beyond the served listener's).
package app.analytics.connector;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public interface MessageListener extends AnalyticsConnector.AnalyticsConnectorListener {
}
