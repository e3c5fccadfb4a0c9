package com.elnetra.featurefirst.changelanguage

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.language.FrenchLanguage
import app.language.Language
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil

/** Runs with the manifest's App, whose DI injects the activity and builds its view model. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageActivityTest {

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun choosingALanguageSavesItAndGoesOnToTheIntroduction() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An empty shortcut target and the from-splash flag give the ordinary first-run path.
        val intent = Intent(context, ChangeLanguageActivity::class.java)
            .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
            .putExtra("KEY_IS_OPEN_FROM_SPLASH", true)
            .putExtra("KEY_BACK_FROM_INTRODUCTION", false)
        val activity = Robolectric.buildActivity(ChangeLanguageActivity::class.java, intent).closeAfterTest().setup().get()
        // The screen's layout is inflated off the main thread; the list is filled once it is in.
        idleUntil { activity.binding.rvLanguage.adapter?.itemCount == Language.languages.size }

        val list = activity.binding.rvLanguage
        val position = Language.languages.indexOf(FrenchLanguage.instance)
        // The list has no laid-out holders until it is measured and laid out. Without that,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Selecting the item comes first; saving applies the selection.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        activity.binding.btSave.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // Stored in the app's own preferences file, under the preference's own name.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals("fr", preferences.getString("languageCode", null))
        assertTrue(preferences.getBoolean("isLanguageSelected", false))
        // No save ad is configured, so its result lets the screen go on at once (intro v2 by default).
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IntroductionV2Activity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", false))
        // The language screen finishes as it hands over to the introduction.
        assertTrue(activity.isFinishing)
    }
}
