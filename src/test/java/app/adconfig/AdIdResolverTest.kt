/*
 * Checks that AdIdResolver picks each format's ad ids by the SIM country. The expected order is a
 * matching country entry first, then the t1 entry, then the base formats, decided one format at a
 * time. The model is parsed once from JSON with Moshi's reflection adapter, and each case sets the
 * country before it resolves.
 */
package app.adconfig

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.elnetra.base.config.remote.model.formatadid.ConfigFormatAdIdModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdIdResolverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The !! fails the class's construction if the JSON parses to null. The base interstitial
     * gives two prices, so the unlisted case expects high_price ahead of all_price.
     */
    private val model = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(ConfigFormatAdIdModel::class.java)
        .fromJson(
            """{"banner": {"all_price": "base-banner"}, "native": {"all_price": "base-native"},
                "interstitial": {"all_price": "base-inter", "high_price": "base-inter-high"},
                "t1": {"banner": {"all_price": "t1-banner"}, "interstitial": {"all_price": "t1-inter"}},
                "us": {"interstitial": {"medium_price": "us-inter"}}}"""
        )!!

    /**
     * Sets the SIM country through Robolectric's TelephonyManager shadow, then resolves with a new
     * AdIdResolver so that it reads that country.
     */
    private fun resolveIn(country: String) = run {
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso(country)
        AdIdResolver(context).resolve(model)
    }

    @Test
    fun theCountryOrElseTheTierOverrideReplacesTheFormatsItGives() {
        // The us entry gives only an interstitial id, so banner falls to the base id and not to
        // t1's banner.
        val us = resolveIn("us")
        assertEquals(listOf("us-inter"), us.interstitial)
        assertEquals(listOf("base-banner"), us.banner)

        val fr = resolveIn("fr")
        assertEquals(listOf("t1-inter"), fr.interstitial)
        assertEquals(listOf("t1-banner"), fr.banner)
        assertEquals(listOf("base-native"), fr.native)

        val unlisted = resolveIn("aq")
        assertEquals(listOf("base-inter-high", "base-inter"), unlisted.interstitial)
        // rewarded appears at no level, so it resolves to null.
        assertEquals(null, unlisted.rewarded)
    }
}
