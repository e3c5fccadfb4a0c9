/*
 * Counts down a duration in fixed steps, reporting remaining time through TickListener callbacks
 * and finishing after the last step. configure sets the duration, the interval and a fresh
 * TickHandler on the main looper, but only while stopped. start resets elapsed time and posts the
 * first code-1 message, pause makes later ticks stop rescheduling, and resume posts a new tick.
 * The no-argument constructor gives zero duration with a 1000 ms interval.
 */
package session

import android.os.Looper

abstract class TickTimer(milliseconds: Long, interval: Long) : TickListener {

    var timerRunning = false
    var paused: Boolean = false
    var timerDuration: Long = 0
    var timerElapsed: Long = 0
    var timerInterval: Long = 0
    var handler: TickHandler? = null

    constructor() : this(0L, 1000L)

    @Synchronized
    fun pause() {
        paused = true
    }

    @Synchronized
    fun resume() {
        paused = false
        // Removing queued ticks first keeps resume from running two tick chains at once.
        handler!!.removeMessages(1)
        handler!!.sendMessage(handler!!.obtainMessage(1))
    }

    /** Stops the countdown: no further tick and no finish. */
    @Synchronized
    fun cancel() {
        timerRunning = false
        handler?.removeMessages(1)
    }

    fun start() {
        // Ignored while running; a finished or cancelled timer restarts from zero elapsed time.
        if (timerRunning) return
        timerRunning = true
        paused = false
        timerElapsed = 0
        // The handler is non-null here because the init call to configure runs while stopped and
        // always creates one.
        handler!!.sendMessage(handler!!.obtainMessage(1))
    }

    fun configure(milliseconds: Long, interval: Long) {
        if (!timerRunning) {
            // A negative value is flipped only while the current duration is 0 or below, e.g. the
            // first configure(-5000, 1000) stores 5000.
            timerDuration = if (timerDuration <= 0L && milliseconds < 0L) milliseconds * -1 else milliseconds
        }

        if (!timerRunning) {
            timerInterval = if (timerInterval <= 0L && interval < 0L) interval * -1 else interval
        }
        // The handler is rebuilt only while stopped; a running countdown keeps its handler and its
        // queued ticks.
        if (!timerRunning) {
            @Suppress("LeakingThis")
            handler = TickHandler(this, Looper.getMainLooper())
        }
    }

    init {
        configure(milliseconds, interval)
    }

    companion object
}
