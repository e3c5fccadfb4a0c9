package listeners

import analytics.AnalyticsManager

/** Where app.perf.FrameMetricsTracker reports the frame metrics it collects. */
class FrameListener private constructor(val analytics: AnalyticsManager) {

    companion object {
        val instance = FrameListener(AnalyticsManager())
    }
}
