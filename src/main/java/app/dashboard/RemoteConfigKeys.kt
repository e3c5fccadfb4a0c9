package app.dashboard

/**
 * The remote-config keys the app reads. Each JSON value may hold per-tier overrides under "t1".."t3" and
 * per-country ones under the country code; what a value leaves out keeps the model's default.
 */
object RemoteConfigKeys {
    /**
     * These strings must match the remote-config keys exactly. A renamed key is read as absent, so
     * its model falls back to its defaults.
     */
    const val appConfig = "config_app"
    const val bannerAds = "config_ads_banner"
    const val nativeAds = "config_ads_native"
    const val appOpenAds = "config_ads_app_open"
    const val interstitialAds = "config_ads_interstitial"
    const val rewardedInterstitialAds = "config_ads_rewarded_interstitial"
    const val rewardedAds = "config_ads_rewarded"
    const val extraScreen = "config_extra_screen"
    const val splashScreen = "config_splash_screen"
    const val languageScreen = "config_language_screen"
    const val introScreen = "config_intro_screen"
    const val scheduleDaily = "config_schedule_daily"
    /**
     * adPlaces and disabledPackages hold JSON arrays, so their defaults are "[]" rather than "{}".
     */
    const val adPlaces = "config_ad_places"
    const val disabledPackages = "disabled_packages"
    const val preventAdClick = "config_prevent_ad_click"

    /** The app's defaults: every JSON value starts empty, so the models' own defaults apply. */
    val defaults: Map<String, Any> = mapOf(
        appConfig to "{}", bannerAds to "{}", nativeAds to "{}", appOpenAds to "{}", interstitialAds to "{}",
        rewardedInterstitialAds to "{}", rewardedAds to "{}", extraScreen to "{}", splashScreen to "{}",
        languageScreen to "{}", introScreen to "{}", scheduleDaily to "{}", adPlaces to "[]",
        disabledPackages to "[]", preventAdClick to "",
    )
}
