/*
 * Wraps each RemoteConfigRepository parser in a top-level function so a loader can run them as
 * separate blocks. The first-phase blocks take no tier and get it through resolveRegionTier, which
 * the repository detects once and then reuses. The cache loads take that tier and pass it straight
 * to the matching parse method, which lays the tier's and the country's overrides over the remote
 * value. The place loads all read the one ad-places value and differ only in which adType values
 * they keep.
 */
package app.dashboard

import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import config.CountryTier

// The loads DashboardLoader runs: four first-phase blocks, then one per cache and place list.

/** Block B: the user's tier. */
internal fun loadBlockB(repository: RemoteConfigRepository): CountryTier = repository.resolveRegionTier()

/** Block V: the user's region (country code). */
internal fun loadBlockV(repository: RemoteConfigRepository): String = repository.resolveRegionTier().countryCode

/** Block U: the app config as the active values give it. */
internal fun loadBlockU(repository: RemoteConfigRepository): AppRawConfig =
    repository.parseConfigApp(repository.resolveRegionTier())

/** Block T: the packages remote config disables. */
internal fun loadBlockT(repository: RemoteConfigRepository): List<String> = repository.parseDisabledPackages()

/**
 * Same result as block U, but for a tier the caller already holds, so the tier is not resolved
 * again.
 */
internal fun loadAppRawConfig(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigApp(tier)
/**
 * Each cache load returns the parsed model for its key, or the model's defaults when the value is
 * blank or malformed, because parse turns any parsing exception into the defaults.
 */
internal fun loadBannerCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigBannerAds(tier)
internal fun loadNativeCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigNativeAds(tier)
internal fun loadAppOpenCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigAppOpenAds(tier)
internal fun loadInterstitialCache(repository: RemoteConfigRepository, tier: CountryTier) =
    repository.parseConfigInterstitialAds(tier)
internal fun loadRewardedInterstitialCache(repository: RemoteConfigRepository, tier: CountryTier) =
    repository.parseConfigRewardedInterstitialAds(tier)
internal fun loadRewardedCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigRewardedAds(tier)
internal fun loadExtraScreenCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigExtraScreen(tier)
internal fun loadSplashCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigSplashScreen(tier)
internal fun loadLanguageCache(repository: RemoteConfigRepository, tier: CountryTier) =
    repository.parseConfigLanguageScreen(tier)
internal fun loadIntroCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigIntroScreen(tier)
internal fun loadScheduleCache(repository: RemoteConfigRepository, tier: CountryTier) = repository.parseConfigScheduleDaily(tier)

// Place lists: the tier's places of one ad type.

private fun loadPlaces(repository: RemoteConfigRepository, tier: CountryTier, types: Set<String>): List<AdPlaceModel> =
    repository.parseAdPlaces(tier).filter { it.adType in types }

/**
 * Keeps only entries whose adType equals "app_open" exactly; any other or differently cased type
 * is dropped. A malformed ad-places value throws here, since nothing in parseAdPlaces catches it.
 */
internal fun loadAppOpenPlaces(repository: RemoteConfigRepository, tier: CountryTier, region: String, appRaw: AppRawConfig) =
    loadPlaces(repository, tier, setOf("app_open"))

internal fun loadBannerPlaces(repository: RemoteConfigRepository, tier: CountryTier, region: String, appRaw: AppRawConfig) =
    loadPlaces(repository, tier, setOf("banner"))

internal fun loadNativePlaces(repository: RemoteConfigRepository, tier: CountryTier, region: String, appRaw: AppRawConfig) =
    loadPlaces(repository, tier, setOf("native"))

/**
 * One list for all three full-screen kinds: a place of type "interstitial", "rewarded" or
 * "rewarded_interstitial" passes, and filter keeps their order from the parsed array.
 */
internal fun loadFullscreenPlaces(repository: RemoteConfigRepository, tier: CountryTier, region: String, appRaw: AppRawConfig) =
    loadPlaces(repository, tier, setOf("interstitial", "rewarded", "rewarded_interstitial"))
