/*
 * Reacts to message codes on its looper: code 1 advances the timer's countdown, and code 3 starts
 * a session update routine. The TickTimer constructor uses the looper it is given, while the
 * SessionService constructor always uses the main looper.
 */
package session

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import coroutine.CoroutineHelper
import service.SessionService
import sessionupdate.SessionUpdateRoutine

// Mode 0 drives the ticks of a TickTimer, mode 1 relays session updates from the lifecycle service.
class SessionLifecycleHandler : Handler {
    val mode: Int
    val target: Any

    constructor(timer: TickTimer, looper: Looper) : super(looper) {
        mode = 0
        target = timer
    }

    constructor(sessionService: SessionService) : super(Looper.getMainLooper()) {
        mode = 1
        target = sessionService
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    val timer = target as TickTimer
                    // A paused timer drops the tick without rescheduling, which ends the chain;
                    // resume restarts it by posting a new code-1 message.
                    if (!timer.paused) {
                        val timerElapsed = timer.timerElapsed
                        val timerDuration = timer.timerDuration
                        // With duration 3000 and interval 1000, ticks report 3000, 2000, 1000 and
                        // 0 at elapsed 0 to 3000; the next check sees 4000 > 3000, clears running
                        // and calls onFinish.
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
            else -> {
                if (msg.what == 3) {
                    // A message without data or without the key yields an empty id, which is still
                    // logged and passed on instead of being skipped.
                    val sessionId = msg.data?.getString("SessionUpdateExtra") ?: ""
                    Log.d("SessionLifecycleClient", "Session update received: $sessionId")
                    // Runs SessionUpdateRoutine for this id in the service's coroutine scope.
                    CoroutineHelper.launch(
                        CoroutineHelper.scopeOf(target as SessionService),
                        null,
                        0,
                        SessionUpdateRoutine(sessionId, null),
                        3
                    )
                } else {
                    // Any code other than 3 is logged as a warning and passed on to the base
                    // handler.
                    Log.w(
                        "SessionLifecycleClient",
                        "Received unexpected event from the SessionLifecycleService: $msg"
                    )
                    super.handleMessage(msg)
                }
            }
        }
    }
}
