package testing

import android.app.Activity
import android.os.Looper
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/*
 * A screen's content is inflated off the main thread and handed back while its owner lives: content that
 * arrives after its test has ended would be laid out while Robolectric sets up the next test. So each test
 * closes the screens it opened, in its @After, and the late content is dropped.
 */
private val opened = mutableListOf<ActivityController<*>>()

/** Has [closeScreens] close this screen at the test's end. */
fun <T : Activity> ActivityController<T>.closeAfterTest(): ActivityController<T> = also { opened += it }

/**
 * Takes each screen the test opened through pause, stop and destroy, as far as it has not gone already,
 * then waits until the inflater's thread has handed back every layout it still holds, so that those
 * hand-backs run, and are dropped, in this test rather than in the next one's setup.
 */
fun closeScreens() {
    // Closed in reverse, so the screen opened last is closed first.
    opened.asReversed().forEach { it.close() }
    // Cleared so that the next test does not close these screens again.
    opened.clear()
    awaitInflaterHandBacks()
}

/** AsyncLayoutInflater's one thread takes requests in order: a last request of our own comes back after them all. */
private fun awaitInflaterHandBacks() {
    var back = false
    AsyncLayoutInflater(ApplicationProvider.getApplicationContext())
        .inflate(android.R.layout.simple_list_item_1, null) { _, _, _ -> back = true }
    val end = System.currentTimeMillis() + 30_000
    while (!back) {
        check(System.currentTimeMillis() < end) { "the inflater's thread did not hand back within 30 s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
