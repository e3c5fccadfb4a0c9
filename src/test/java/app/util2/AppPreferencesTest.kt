/*
 * Checks that two AppPreferences instances on one context share their storage, and that this
 * storage is the file named packageName + "_preferences".
 */
package app.util2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppPreferencesTest {

    @Test
    fun aValueWrittenByOneUserIsReadByAnotherUnderTheAppKey() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val writer = AppPreferences(context)
        writer.languageCode = "fr"
        writer.addRemainingTranslations(2)

        val reader = AppPreferences(context)
        assertEquals("fr", reader.languageCode)
        // Adding 2 reads back as 5, so a fresh store starts the count at 3.
        assertEquals(5, reader.getRemainingTranslations())
        assertFalse(reader.isPremium())
        val stored = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals("fr", stored.getString("languageCode", null))
    }
}
