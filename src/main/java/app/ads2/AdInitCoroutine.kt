/*
 * Records an ad click and applies a per-session click cap. It first emits the ad name to
 * interstitialState. On the IO dispatcher it then reads the prevent-ad-click JSON from remote
 * config, using default limits when that value is blank or fails to parse, and updates the click
 * counters stored in appPref. Once the cap is reached, the session start is moved forward by the
 * cooldown, and startClickCooldown is called after the IO block returns.
 */
package app.ads2

import android.util.Log
import app.ads.config.ClickLimitConfig
import app.ads.config.DefaultClickLimitConfig
import app.dashboard.RemoteConfigKeys
import app.util.currentTimeSeconds
import com.elnetra.base.config.remote.model.configads.ConfigPreventAdClickModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleAdClick(manager: AdmobManager, adName: String) {
    manager.interstitialState.emit(adName)

    // Click limit.
    val config: Boolean = withContext(Dispatchers.IO) {
        var changed = false
        manager.appPref.hasClickedAd = true
        val remoteConfig = manager.remoteConfig.remoteConfigService
        val remoteConfigValues = remoteConfig.firebaseRemoteConfig()
        val serializer = remoteConfig.serializer
        // A blank value or any parse exception gives null, which selects
        // DefaultClickLimitConfig.DEFAULT below.
        val configPreventAdClick =
            try {
                val configValue =
                    remoteConfigValues.getString(RemoteConfigKeys.preventAdClick)
                if (configValue.isBlank()) null
                else serializer
                    .adapter(ConfigPreventAdClickModel::class.java)
                    .fromJson(configValue)
            } catch (e: Exception) {
                null
            }
        val clickConf =
            if (configPreventAdClick == null) DefaultClickLimitConfig.DEFAULT
            else {
                DefaultClickLimitConfig()
                // When the remote model exists, each missing field falls back on its own: 6
                // clicks, a 120 s session and an 1800 s cooldown.
                ClickLimitConfig(
                    maxAdClickPerSession = configPreventAdClick.maxAdClickPerSession ?: 6,
                    sessionDuration = configPreventAdClick.timePerSession ?: 120L,
                    cooldownTime = configPreventAdClick.timeDisableAdsWhenReachedMaxAdClick ?: 1800L
                )
            }
        Log.e("ALO", "getConfigPreventAdClick")
        val now = currentTimeSeconds()
        manager.appPref.run {
            // For example, with session start 1000, now 1150 and a 120 s duration, a new session
            // begins at count 1. After a cooldown the start lies in the future, so the difference
            // is negative and later clicks keep counting in the same session.
            if (now - adClickSessionStart >= clickConf.sessionDuration) {
                adClickCount = 1
                adClickSessionStart = now
            } else {
                adClickCount = adClickCount + 1
            }
            // With a maximum of 6, the sixth click inside one window triggers the cooldown and the
            // count drops back to 0.
            if (adClickCount >= clickConf.maxAdClickPerSession) {
                adClickSessionStart = now + clickConf.cooldownTime
                adClickCount = 0
                changed = true
            }
        }
        changed
    }
    // The flag is true only when this click reached the cap.
    if (config) manager.startClickCooldown()
}
