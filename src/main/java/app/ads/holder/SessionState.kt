package app.ads.holder

import placement.AdPlace

/**
 * The state of one ad slot. ready means the slot's ad is wanted on screen as soon as it loads; retryEnabled
 * lets a failed banner or native load be retried.
 */
abstract class SessionState {

    var finished: Boolean = false

    var expired: Boolean = false

    var ready: Boolean = false

    var active: Boolean = false

    var startTime: Long = 0L

    var index: Int = 0

    var paused: Boolean = false

    var enabled: Boolean = true

    var mode: Int = 0

    var retryEnabled: Boolean = true

    /**
     * Each subclass computes this, separately from the ready flag.
     */
    abstract val isReady: Boolean

    abstract fun reset()

    abstract var adPlace: AdPlace

    /** The placement, under the name the listeners read. */
    var source: AdPlace
        get() = adPlace
        set(value) {
            // Writes through, so source and adPlace always hold the same placement.
            adPlace = value
        }

    abstract val title: String
}
