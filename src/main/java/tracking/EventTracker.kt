package tracking

import analytics.AnalyticsManager

/** Logs the screens' click events. */
object EventTracker {
    /**
     * Only the event name is logged; no parameters are attached.
     */
    fun track(analytics: AnalyticsManager, name: String) = analytics.logEvent(name)
}
