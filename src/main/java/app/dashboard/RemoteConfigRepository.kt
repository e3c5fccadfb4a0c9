/*
 * Turns remote-config strings into typed settings for the user's tier. fetchAndActivate runs on an
 * IO scope, treats a thrown fetch as not fetched, and hands the repository to DashboardLoader,
 * which writes the volatile fields and emits through emit. Until a field is written, its getter
 * parses the active string on each call and stores nothing. Every parse follows one path: read the
 * string, treat blank as an empty object or array, copy it with the tier's and then the country's
 * override objects laid on top, and deserialize with the reader's serializer.
 */
package app.dashboard

import analytics.AnalyticsManager
import android.content.Context
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import com.elnetra.base.config.remote.model.configads.ConfigAdsModel
import com.elnetra.base.config.remote.model.configapp.ConfigAppModel
import config.CountryTier
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.RemoteConfigReader
import x5.DailyScheduleConfig

/**
 * The app's settings from remote config. fetchAndActivate fetches, then DashboardLoader parses every value for
 * the user's tier into the caches and emits VerboseEvent on dispatcher; a getter called before that parses its
 * value from what is active (the defaults before any fetch).
 */
@Singleton
class RemoteConfigRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val analytics: AnalyticsManager,
    val remoteConfigService: RemoteConfigReader,
) {
    /**
     * Replay of one means a collector that subscribes after the load still receives the latest
     * event, such as a screen opened after VerboseEvent went out.
     */
    val dispatcher = MutableSharedFlow<DashboardEvent>(replay = 1)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so a later fetchAndActivate
     * can still launch; Dispatchers.IO keeps the work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile var cachedDisabledPackages: List<String>? = null
    @Volatile var appRawConfigCache: AppRawConfig? = null
    @Volatile var bannerAdsCache: ConfigAdsModel? = null
    @Volatile var nativeAdsCache: ConfigAdsModel? = null
    @Volatile var appOpenAdsCache: ConfigAdsModel? = null
    @Volatile var interstitialAdsCache: ConfigAdsModel? = null
    @Volatile var rewardedInterstitialAdsCache: ConfigAdsModel? = null
    @Volatile var rewardedAdsCache: ConfigAdsModel? = null
    @Volatile var splashScreenCache: SplashScreenConfig? = null
    @Volatile var languageScreenCache: LanguageScreenConfig? = null
    @Volatile var introScreenCache: IntroScreenConfig? = null
    @Volatile var scheduleDailyCache: DailyScheduleConfig? = null
    /**
     * The place lists start empty rather than null, so readers before the load see no places
     * instead of needing a null check.
     */
    @Volatile var appOpenAdPlaces: List<AdPlaceModel> = emptyList()
    @Volatile var bannerAdPlaces: List<AdPlaceModel> = emptyList()
    @Volatile var nativeAdPlaces: List<AdPlaceModel> = emptyList()
    @Volatile var fullscreenAdPlaces: List<AdPlaceModel> = emptyList()

    /**
     * Detected on first use and kept, so the tier stays fixed for the life of the process.
     */
    private val countryTier by lazy { CountryTier.detect(context) }

    fun resolveRegionTier(): CountryTier = countryTier

    /** Fetches in the background, then loads every value (the defaults when the fetch fails). */
    fun fetchAndActivate() {
        scope.launch {
            // Any exception from fetch becomes false, so the load below still runs and works from
            // the values already active.
            val fetched = try {
                remoteConfigService.fetch()
            } catch (e: Exception) {
                false
            }
            // The load runs whether or not the fetch succeeded; fetched tells the loader which
            // case it is in, and this is the launched coroutine's scope.
            DashboardLoader(this@RemoteConfigRepository, true, fetched).load(this)
        }
    }

    /**
     * With no collectors emit returns at once, leaving the event as the replayed value for later
     * subscribers.
     */
    suspend fun emit(event: DashboardEvent) = dispatcher.emit(event)

    /**
     * Each getter prefers the loaded field; before the load it parses afresh on every call.
     */
    fun getAppRawConfig(): AppRawConfig = appRawConfigCache ?: parseConfigApp(countryTier)
    fun getSplashScreenConfig(): SplashScreenConfig = splashScreenCache ?: parseConfigSplashScreen(countryTier)
    fun getLanguageScreenConfig(): LanguageScreenConfig = languageScreenCache ?: parseConfigLanguageScreen(countryTier)
    fun getIntroScreenConfig(): IntroScreenConfig = introScreenCache ?: parseConfigIntroScreen(countryTier)
    fun getScheduleDailyConfig(): DailyScheduleConfig = scheduleDailyCache ?: parseConfigScheduleDaily(countryTier)
    fun getBannerAdsConfig(): ConfigAdsModel = bannerAdsCache ?: parseConfigBannerAds(countryTier)
    fun getNativeAdsConfig(): ConfigAdsModel = nativeAdsCache ?: parseConfigNativeAds(countryTier)
    fun getAppOpenAdsConfig(): ConfigAdsModel = appOpenAdsCache ?: parseConfigAppOpenAds(countryTier)
    fun getInterstitialAdsConfig(): ConfigAdsModel = interstitialAdsCache ?: parseConfigInterstitialAds(countryTier)
    fun getRewardedAdsConfig(): ConfigAdsModel = rewardedAdsCache ?: parseConfigRewardedAds(countryTier)
    fun getRewardedInterstitialAdsConfig(): ConfigAdsModel =
        rewardedInterstitialAdsCache ?: parseConfigRewardedInterstitialAds(countryTier)

    /** The native ads' settings once loaded (null before), and how the ad manager builds them from the raw value. */
    val nativeAdsConfig: ConfigAdsModel?
        @JvmName("cachedNativeAdsConfig") get() = nativeAdsCache
    /**
     * The raw native-ads string as the reader holds it, before any override is applied.
     */
    fun nativeAdsRemoteValue(): String = remoteConfigService.getString(RemoteConfigKeys.nativeAds)
    /**
     * Like parse for the native-ads key, but on a string the caller passes: blank becomes {}, the
     * tier and country overrides are applied, and any exception gives the defaults.
     */
    fun createNativeAdsConfig(raw: String): ConfigAdsModel {
        val adapter = remoteConfigService.serializer.adapter(ConfigAdsModel::class.java)
        val value = try {
            adapter.fromJson(withOverrides(JSONObject(raw.trim().ifEmpty { "{}" }), countryTier).toString())
        } catch (e: Exception) {
            null
        }
        // The !! requires the model to deserialize from an empty object, so every field keeps its
        // declared default.
        return value ?: adapter.fromJson("{}")!!
    }

    /**
     * Wraps ConfigAppModel in AppRawConfig, whose constructor replaces each absent field with its
     * own default.
     */
    fun parseConfigApp(tier: CountryTier) = AppRawConfig(parse(RemoteConfigKeys.appConfig, tier, ConfigAppModel::class.java))
    fun parseConfigBannerAds(tier: CountryTier) = parse(RemoteConfigKeys.bannerAds, tier, ConfigAdsModel::class.java)
    fun parseConfigNativeAds(tier: CountryTier) = parse(RemoteConfigKeys.nativeAds, tier, ConfigAdsModel::class.java)
    fun parseConfigAppOpenAds(tier: CountryTier) = parse(RemoteConfigKeys.appOpenAds, tier, ConfigAdsModel::class.java)
    fun parseConfigInterstitialAds(tier: CountryTier) =
        parse(RemoteConfigKeys.interstitialAds, tier, ConfigAdsModel::class.java)
    fun parseConfigRewardedInterstitialAds(tier: CountryTier) =
        parse(RemoteConfigKeys.rewardedInterstitialAds, tier, ConfigAdsModel::class.java)
    fun parseConfigRewardedAds(tier: CountryTier) = parse(RemoteConfigKeys.rewardedAds, tier, ConfigAdsModel::class.java)
    fun parseConfigExtraScreen(tier: CountryTier) = parse(RemoteConfigKeys.extraScreen, tier, ExtraScreenConfig::class.java)
    fun parseConfigSplashScreen(tier: CountryTier) =
        parse(RemoteConfigKeys.splashScreen, tier, SplashScreenConfig::class.java)
    fun parseConfigLanguageScreen(tier: CountryTier) =
        parse(RemoteConfigKeys.languageScreen, tier, LanguageScreenConfig::class.java)
    fun parseConfigIntroScreen(tier: CountryTier) = parse(RemoteConfigKeys.introScreen, tier, IntroScreenConfig::class.java)
    fun parseConfigScheduleDaily(tier: CountryTier) =
        parse(RemoteConfigKeys.scheduleDaily, tier, DailyScheduleConfig::class.java)

    /** Every ad place for the tier: a JSON array, or an object whose "places" array the overrides may replace. */
    fun parseAdPlaces(tier: CountryTier): List<AdPlaceModel> {
        val raw = remoteConfigService.getString(RemoteConfigKeys.adPlaces).trim().ifEmpty { "[]" }
        // A plain array is used as is and gets no overrides; an object gets its overrides first,
        // so an override holding "places" replaces the whole list. Example:
        // {"places":[A],"t2":{"places":[B]}} for a t2 user gives [B].
        val places = if (raw.startsWith("[")) JSONArray(raw) else withOverrides(JSONObject(raw), tier).optJSONArray("places")
        // A missing "places" entry, or one that is not an array, gives an empty list.
        places ?: return emptyList()
        val adapter = remoteConfigService.serializer.adapter(AdPlaceModel::class.java)
        // Entries the adapter returns as null are dropped; getJSONObject throws if an entry is not
        // an object.
        return (0 until places.length()).mapNotNull { adapter.fromJson(places.getJSONObject(it).toString()) }
    }

    fun parseDisabledPackages(): List<String> {
        // Blank means no disabled packages; nothing here catches JSONException, so a malformed
        // value throws to the caller.
        val raw = remoteConfigService.getString(RemoteConfigKeys.disabledPackages).trim().ifEmpty { "[]" }
        val array = JSONArray(raw)
        return (0 until array.length()).map { array.getString(it) }
    }

    /** A blank or malformed value gives the model's defaults. */
    private fun <T : Any> parse(key: String, tier: CountryTier, type: Class<T>): T {
        val adapter = remoteConfigService.serializer.adapter(type)
        val value = try {
            // Reading and parsing both sit inside the try, so a malformed string or a type
            // mismatch yields null and falls to the defaults below.
            val raw = remoteConfigService.getString(key).trim().ifEmpty { "{}" }
            adapter.fromJson(withOverrides(JSONObject(raw), tier).toString())
        } catch (e: Exception) {
            null
        }
        // Defaults come from deserializing an empty object; the !! requires that to succeed.
        return value ?: adapter.fromJson("{}")!!
    }

    /** The value with its tier's override ("t1".."t3") laid over it, then its country's. */
    private fun withOverrides(root: JSONObject, tier: CountryTier): JSONObject {
        // Copied through a string round trip so root is left unchanged; the override objects stay
        // in the copy as well.
        val result = JSONObject(root.toString())
        // Tier first, then country, so a country value wins over a tier value for the same field;
        // listOfNotNull skips a null key. Example: {"delay":1,"t1":{"delay":2}} gives delay 2 for
        // a t1 user, and a country entry {"delay":3} would then give 3.
        for (key in listOfNotNull(tier.key, tier.countryCode)) {
            // A key that is absent, or whose value is not an object, is skipped.
            val override = root.optJSONObject(key) ?: continue
            // Shallow merge: each top-level field of the override replaces the whole field in the
            // result, and nested objects are not combined.
            override.keys().forEach { result.put(it, override.get(it)) }
        }
        return result
    }
}
