package testing

import android.app.Activity
import org.robolectric.android.controller.ActivityController

/*
 * A screen's content is inflated off the main thread and handed back while its owner lives: content that
 * arrives after its test has ended would be laid out while Robolectric sets up the next test. So each test
 * closes the screens it opened, in its @After, and the late content is dropped.
 */
private val opened = mutableListOf<ActivityController<*>>()

/** Has [closeScreens] close this screen at the test's end. */
fun <T : Activity> ActivityController<T>.closeAfterTest(): ActivityController<T> = also { opened += it }

/** Takes each screen the test opened through pause, stop and destroy, as far as it has not gone already. */
fun closeScreens() {
    opened.asReversed().forEach { it.close() }
    opened.clear()
}
