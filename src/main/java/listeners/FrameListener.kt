package listeners

/** The listener that app.perf.FrameMetricsTracker is built for; the tracker logs what it collects. */
class FrameListener private constructor() {

    companion object {
        /**
         * The one shared instance, since the private constructor allows no other.
         */
        val instance = FrameListener()
    }
}
