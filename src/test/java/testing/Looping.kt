package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper frame by frame, with a little real time for the app's background work (layouts
 * inflated off the main thread, remote config, downloads), until [done] holds; fails after [seconds].
 */
fun idleUntil(seconds: Long = 30, done: () -> Boolean) {
    // The deadline is in real time, so [seconds] does not depend on how far the looper's clock has
    // moved.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "not reached within $seconds s" }
        // Moves the paused clock on by one 16 ms frame and runs what falls due. The sleep gives
        // background threads real time to post back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}
