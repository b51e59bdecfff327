/*
 * Bundles an optional Context with an analytics logger to pass together.
 */
package app.presentation.util

import app.analytics.AnalyticsLogger
import android.content.Context

class TrackingContext(
    val context: Context?,
    val analyticsTracker: AnalyticsLogger,
)
