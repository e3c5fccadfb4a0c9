/*
 * Runs Robolectric tests with the main looper paused, so posted work runs only when a test idles
 * the looper. Each test therefore moves time itself. One test shows ScreenConfig, clicks its
 * positive button, and checks that only the accept callback ran and that the dialog is not
 * cancelable. Two tests run a TickTimer of 300 ms with 100 ms steps that pauses itself at the 200
 * tick. They check that ticks stop while paused, that resume carries on to 0 with exactly one
 * finish, and that an early resume adds no extra ticks.
 */
package app.splash

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import dialogs.ScreenConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import session.TickTimer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SplashPiecesTest {

    @Test
    fun noInternetDialogRetryRunsItsActionAndCannotBeCancelled() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup(), because the activity's views are created during setup and AppCompat
        // needs an AppCompat theme.
        controller.get().setTheme(com.elnetra.featurefirst.R.style.Theme_App)
        val activity = controller.setup().get()
        val calls = mutableListOf<String>()
        val dialog = ScreenConfig()
        dialog.setOnAccept { calls.add("retry") }
        dialog.setOnSkip { calls.add("skip") }
        dialog.show(activity.supportFragmentManager, "no-internet")
        // With the looper paused, the dialog fragment is not added until this idle, so
        // dialog.dialog would not exist yet.
        shadowOf(Looper.getMainLooper()).idle()

        val alert = dialog.dialog as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets anything the click posted run before calls is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("retry"), calls)
        assertEquals(false, dialog.isCancelable)
    }

    @Test
    fun tickTimerCountsDownPausesAndFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = 0
        val timer = object : TickTimer(300, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ticks.add(millisUntilFinished)
                if (millisUntilFinished == 200L) pause()
            }

            override fun onFinish() {
                finished++
            }
        }
        timer.start()
        // Ticks come at 0 ms (300) and 100 ms (200), then the timer pauses itself. The rest of the
        // second adds no tick and no finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(300L, 200L), ticks)
        assertEquals(0, finished)

        timer.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Resume continues from 200 with ticks of 100 and 0, followed by a single onFinish.
        assertEquals(listOf(300L, 200L, 100L, 0L), ticks)
        assertEquals(1, finished)
        assertEquals(false, timer.timerRunning)
    }

    @Test
    fun tickTimerResumedWithinOneIntervalKeepsOneChainOfTicks() {
        val ticks = mutableListOf<Long>()
        val timer = object : TickTimer(300, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ticks.add(millisUntilFinished)
                if (millisUntilFinished == 200L) pause()
            }

            override fun onFinish() {}
        }
        timer.start()
        // 150 ms covers the ticks at 0 and 100 ms, and the pause at the 200 tick, before resume is
        // called mid-interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        timer.resume()
        // Only one 100 ms step fits in 60 ms. A second chain left running alongside would show up
        // here as a repeated value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertEquals(listOf(300L, 200L, 100L), ticks)
    }
}
