/*
 * Checks that CooldownTimer, run on the main looper, leaves TimerState's shared fields alone until
 * its 30 000 ms delay has passed, and then resets both to zero.
 */
package app.ads.holder

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)  // App (the manifest's) is not in the build yet
class CooldownTimerTest {
    @Test fun interstitialCooldownClearsTheCountersOnlyWhenItRunsOut() {
        TimerState.expiresAt = 1_000L
        TimerState.attempts = 2
        CooldownTimer(30_000L).start()

        // 29 s is short of the delay; the next 2 s take the clock to 31 s, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(2, TimerState.attempts)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0L, TimerState.expiresAt)
        assertEquals(0, TimerState.attempts)
    }
}
