/*
 * Advances a TickTimer on message 1. While the elapsed time is within the duration, it reports the
 * time left, adds the interval and posts the next message after that interval. Past the duration,
 * it stops the timer, drops pending messages and calls onFinish.
 */
package session

import android.os.Handler
import android.os.Looper
import android.os.Message

/** Drives a TickTimer's ticks on the given looper (mode 0 of SessionLifecycleHandler, which stays with the Firebase sessions code). */
class TickHandler(val timer: TickTimer, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 1) {
            // A paused timer consumes the message without posting another, so ticking stops until
            // message 1 is posted again.
            if (!timer.paused) {
                val timerElapsed = timer.timerElapsed
                val timerDuration = timer.timerDuration
                // With duration 3000 and interval 1000, ticks report 3000, 2000, 1000 and 0 left,
                // and the fifth message, at elapsed 4000, finishes the timer.
                if (timerElapsed <= timerDuration) {
                    timer.onTick(timerDuration - timerElapsed)
                    timer.timerElapsed += timer.timerInterval
                    sendMessageDelayed(timer.handler!!.obtainMessage(1), timer.timerInterval)
                } else {
                    timer.timerRunning = false
                    timer.handler!!.removeMessages(1)
                    timer.onFinish()
                }
            }
        }
    }
}
