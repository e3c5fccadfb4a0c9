package app.dashboard

import com.elnetra.base.config.remote.model.configapp.ConfigAppModel
import app.ads.config.ItemLanguageBackgroundDefault
import app.ads.config.ItemLanguageBackgroundStroke
import app.ads.config.ItemLanguageBackgroundStyle
import com.squareup.moshi.Json
import format.AdFormatConfig

/** The app-wide switches, read from ConfigAppModel (after its tier and country overrides); absent values keep these defaults. */
class AppRawConfig(
    val isHideNavigationBar: Boolean = false,
    val crashReportEnabled: Boolean = true,
    val showFirstOpen: Boolean = false,
    val inAppReviewEnabled: Boolean = true,
    val rewardedTranslations: Int = 3,
    val scheduleDay: Int = 1,
    /** The permission screen: its guide is shown and its ads are prepared. */
    val showPermissionGuide: Boolean = true,
    val restartEnabled: Boolean = true,
    val restartIntervalSeconds: Long = 30L,
    val breedSupportedLanguageCodes: List<String> = listOf("en"),
    val TemplateEnabled: Boolean = true,
    val BreedsEnabled: Boolean = true,
) {
    /**
     * Every null field falls back to the same default as the primary constructor, so keep the two
     * in step. Some names differ from their source, for example showFirstOpen reads isForceUpdate.
     */
    constructor(model: ConfigAppModel) : this(
        isHideNavigationBar = model.isHideNavigationBar ?: false,
        crashReportEnabled = model.isEnableAvoidCrash ?: true,
        showFirstOpen = model.isForceUpdate ?: false,
        inAppReviewEnabled = model.isUseInAppReview ?: true,
        rewardedTranslations = model.earnTranslationsPerAds ?: 3,
        scheduleDay = model.notificationScheduleDailyScenarioVersion ?: 1,
        showPermissionGuide = model.isEnablePermissionScreen ?: true,
        restartEnabled = model.isShowSplashAfterAppGotoBackground ?: true,
        restartIntervalSeconds = model.timerInSecondShowSplashAfterAppGoToBackground ?: 30L,
        breedSupportedLanguageCodes = model.breedSupportedLanguageCodes ?: listOf("en"),
        TemplateEnabled = model.isShowTemplate ?: true,
        BreedsEnabled = model.isShowDogBreeds ?: true,
    )

    /** After this long in the background the app restarts at the splash, so no reopen ad shows. */
    val reopenTimeLimit: Long get() = restartIntervalSeconds
    /**
     * reopenTimeLimit is in seconds, like restartIntervalSeconds.
     */
    val reopenTimeLimitEnabled: Boolean get() = restartEnabled
}

class SplashScreenConfig(
    /** Milliseconds the splash waits at least. */
    @Json(name = "splash_delay") val splashDelay: Long = 3000L,
    @Json(name = "first_open_ad_format") val firstOpenAdFormat: AdFormatConfig = AdFormatConfig.INTERSTITIAL,
    @Json(name = "returning_ad_format") val returningAdFormat: AdFormatConfig = AdFormatConfig.APP_OPEN,
    @Json(name = "always_show_language") val alwaysShowLanguage: Boolean = false,
    /** The progress countdown, in seconds. */
    @Json(name = "min_interval") val minInterval: Long = 10L,
    /** Seconds of progress before the splash may move on without its ad. */
    @Json(name = "max_interval") val maxInterval: Long = 3L,
    /** Seconds of one sweep of the progress bar; never zero, as the countdown divides by it. */
    @Json(name = "timeout") val timeout: Long = 4L,
    /** Seconds of progress before a loaded app-open ad shows. */
    @Json(name = "cooldown") val cooldown: Long = 3L,
)

/**
 * maxLines is filled from save_button_delay_seconds, so it holds a number of seconds, not a line
 * count.
 */
class LanguageScreenConfig(
    @Json(name = "show_media") val showMedia: Boolean = true,
    /** The second save button shows maxLines seconds after a row is tapped. */
    @Json(name = "show_headline") val showHeadline: Boolean = false,
    @Json(name = "save_button_delay_seconds") val maxLines: Int = 3,
    @Json(name = "item_background_style") val itemBackground: String = "default",
    @Json(name = "show_flag") val showFlag: Boolean = true,
    @Json(name = "compact") val isCompact: Boolean = true,
) {
    /** "stroke" gives the outlined rows, anything else the filled ones. */
    val itemBackgroundStyle: ItemLanguageBackgroundStyle
        get() = if (itemBackground == "stroke") ItemLanguageBackgroundStroke else ItemLanguageBackgroundDefault
}

/**
 * An empty v2AdPagePositions means introduction v2 shows no ad pages.
 */
class IntroScreenConfig(
    @Json(name = "highlight_next_button") val highlightNextButton: Boolean = false,
    @Json(name = "banner_enabled") val bannerEnabled: Boolean = true,
    @Json(name = "show_swipe_to_next") val showSwipeToNext: Boolean = true,
    @Json(name = "auto_advance_enabled") val autoAdvanceEnabled: Boolean = false,
    @Json(name = "auto_advance_delay_seconds") val autoAdvanceDelaySeconds: Long = 3L,
    /** Which introduction follows the language screen: 1 or 2. */
    @Json(name = "version") val version: Int = 2,
    /** Introduction v2: after each page n listed here comes a native full-screen ad page. */
    @Json(name = "v2_ad_page_positions") val v2AdPagePositions: List<Int> = emptyList(),
)

/** Extra-screen switches: loaded with the others, read by no screen yet. */
class ExtraScreenConfig(
    @Json(name = "enabled") val enabled: Boolean = false,
)
