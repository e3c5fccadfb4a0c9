/*
 * Checks the settings screen reached from MainActivity's pager. openSettings starts the activity,
 * taps the settings button and waits for the share row, keeping the activity in a field. The row
 * tests click views and read the intents that Robolectric records as started. The consent test
 * goes through the splash first and sets the consent platform's required flag before its second
 * pass; that flag is reset after each test.
 */
package app.setting

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.util2.AppPreferences
import app.rating.ui.PromptDialogFragment
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil
import testing.launchSplash
import testing.nextScreen
import testing.setOnline

/** Runs with the manifest's App: MainActivity's pager, whose settings button opens SettingFragment. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    /**
     * Rewritten by every openSettings call, so after a second call it holds the newer activity.
     */
    private lateinit var activity: MainActivity

    @After
    fun consentNotRequired() {
        closeScreens()
        // consentRequired is set on the class, so it is reset for later tests' splash runs.
        UserMessagingPlatform.consentRequired = false
    }

    @Test
    fun shareAndPrivacyAndLanguageStartTheirIntents() {
        openSettings()

        activity.findViewById<View>(R.id.tvShareApp).performClick()
        // The share row starts a chooser that wraps the share intent itself.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the store address built from this package name.
        assertEquals("http://play.google.com/store/apps/details?id=${activity.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        // The privacy row opens its fixed policy address with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://policy.example/app-privacy", privacy.dataString)

        activity.findViewById<View>(R.id.tvChangeLanguage).performClick()
        val language = shadowOf(activity).nextStartedActivity
        assertEquals(ChangeLanguageActivity::class.java.name, language.component!!.className)
        // The default of true means both checks pass only if the intent carries these extras set
        // to false.
        assertFalse(language.getBooleanExtra("KEY_IS_OPEN_FROM_SPLASH", true))
        assertFalse(language.getBooleanExtra("KEY_BACK_FROM_INTRODUCTION", true))
    }

    @Test
    fun theRateRowStaysHiddenAndItsActionShowsTheRatingPrompt() {
        openSettings()
        val rate = activity.findViewById<View>(R.id.tvRateApp)
        // Hidden, yet the click still works, since performClick runs the listener whatever the
        // visibility.
        assertFalse(rate.isShown)

        rate.performClick()
        // The prompt is added to the activity's own fragment manager.
        idleUntil { activity.supportFragmentManager.fragments.any { it is PromptDialogFragment } }
    }

    @Test
    fun theSplashAsksForConsentAndTheEuConsentRowShowsOnlyWhenItIsRequired() {
        // First pass with the default answer: no consent is needed, and the row stays hidden.
        openFromTheStart()
        val consent = UserMessagingPlatform.getConsentInformation(activity)
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        assertFalse(activity.findViewById<View>(R.id.tvEuConsent).isShown)

        // The consent service answers the splash's request that this user must be asked.
        UserMessagingPlatform.consentRequired = true
        // A second full start, in which the splash now gets the answer that consent is required.
        openFromTheStart()
        idleUntil { activity.findViewById<View>(R.id.tvEuConsent)?.isShown == true }
        activity.findViewById<View>(R.id.tvEuConsent).performClick()
        // Polls the status read earlier until the row's click has led to OBTAINED.
        idleUntil { consent.consentStatus == ConsentInformation.ConsentStatus.OBTAINED }
    }

    /** A returning user's start: the splash (which asks for the consent status), then main and its settings. */
    private fun openFromTheStart() {
        // Reset first, so a status from an earlier pass does not carry into this splash run.
        UserMessagingPlatform.getConsentInformation(ApplicationProvider.getApplicationContext()).reset()
        AppPreferences(ApplicationProvider.getApplicationContext()).languageCode = "fr"
        setOnline(ApplicationProvider.getApplicationContext(), true)
        // The splash must end on MainActivity before the settings button can be reached.
        assertEquals(MainActivity::class.java.name, nextScreen(launchSplash()))
        openSettings()
    }

    /** Starts MainActivity and taps the pager's settings button. */
    private fun openSettings() {
        activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        // Waits until the button is shown, not only inflated, before clicking it.
        idleUntil { activity.findViewById<View>(R.id.iv_setting)?.isShown == true }
        activity.findViewById<View>(R.id.iv_setting).performClick()
        idleUntil { activity.findViewById<View>(R.id.tvShareApp)?.isShown == true }
        // SettingFragment is added directly to the activity's fragment manager.
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingFragment })
    }

    private fun settings() = activity.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
}
