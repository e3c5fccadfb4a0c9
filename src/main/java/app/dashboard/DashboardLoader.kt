/*
 * Loads remote configuration for the dashboard in two parallel waves on the IO dispatcher and
 * stores each result in the repository. The first wave fetches four blocks. The tier from it feeds
 * every second-wave job, and the place lists also take the region index and the raw app block.
 * Results are awaited in launch order, assigned to repository fields, and an event may be emitted
 * at the end. An exception from any job is rethrown at its await, so the fields after it keep
 * their old values.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * notifyOnDone decides whether the final event is emitted; verbose is only passed into that event.
 */
class DashboardLoader(
    private val repository: RemoteConfigRepository,
    private val notifyOnDone: Boolean,
    private val verbose: Boolean,
) {
    /**
     * The jobs are children of the caller's scope, and load suspends until every await returns.
     * Fields are assigned one at a time, so a concurrent reader of the repository can see some
     * caches updated and others not yet.
     */
    suspend fun load(scope: CoroutineScope) {
        // Block B (tier), Block V (región), Block U y Block T arrancan en paralelo y se esperan en ese orden.
        // Block V y Block U solo se usan en las listas de lugares.

        val ioScope = Dispatchers.IO

        val tierDeferred   = scope.async(ioScope) { loadBlockB(repository) }
        val regionDeferred = scope.async(ioScope) { loadBlockV(repository) }
        val appRawDeferred = scope.async(ioScope) { loadBlockU(repository) }
        val blockTDeferred = scope.async(ioScope) { loadBlockT(repository) }

        val tier       = tierDeferred.await()
        val regionIdx  = regionDeferred.await()
        val appRaw     = appRawDeferred.await()
        // All four first-wave results, including this one, are awaited before the second wave
        // launches. Any second-wave job that reads this field from the repository therefore finds
        // it already set.
        repository.cachedDisabledPackages = blockTDeferred.await()

        // Bloques que solo dependen del tier (disparados en paralelo).
        val appRawConfigDeferred = scope.async(ioScope) { loadAppRawConfig(repository, tier) }
        val bannerCacheDeferred = scope.async(ioScope) { loadBannerCache(repository, tier) }
        val nativeCacheDeferred = scope.async(ioScope) { loadNativeCache(repository, tier) }
        val appOpenCacheDeferred = scope.async(ioScope) { loadAppOpenCache(repository, tier) }
        val interstitialCacheDeferred = scope.async(ioScope) { loadInterstitialCache(repository, tier) }
        val rewardedInterstitialCacheDeferred = scope.async(ioScope) { loadRewardedInterstitialCache(repository, tier) }
        val rewardedCacheDeferred = scope.async(ioScope) { loadRewardedCache(repository, tier) }
        val extraScreenCacheDeferred = scope.async(ioScope) { loadExtraScreenCache(repository, tier) }
        val splashCacheDeferred = scope.async(ioScope) { loadSplashCache(repository, tier) }
        val languageCacheDeferred = scope.async(ioScope) { loadLanguageCache(repository, tier) }
        val introCacheDeferred = scope.async(ioScope) { loadIntroCache(repository, tier) }
        val scheduleCacheDeferred = scope.async(ioScope) { loadScheduleCache(repository, tier) }

        // Listas de lugares: dependen del tier, la región y el Block U.
        val appOpenPlacesDeferred = scope.async(ioScope) { loadAppOpenPlaces(repository, tier, regionIdx, appRaw) }
        // These jobs run concurrently with the tier-only jobs launched just above.
        val bannerPlacesDeferred = scope.async(ioScope) { loadBannerPlaces(repository, tier, regionIdx, appRaw) }
        val nativePlacesDeferred = scope.async(ioScope) { loadNativePlaces(repository, tier, regionIdx, appRaw) }
        val fullscreenPlacesDeferred = scope.async(ioScope) { loadFullscreenPlaces(repository, tier, regionIdx, appRaw) }

        // Se esperan en el orden de lanzamiento; cada resultado se guarda al llegar.
        repository.appRawConfigCache = appRawConfigDeferred.await()
        // A slow early job delays the storing of later results that have already finished, but not
        // their execution.
        repository.bannerAdsCache = bannerCacheDeferred.await()
        repository.nativeAdsCache = nativeCacheDeferred.await()
        repository.appOpenAdsCache = appOpenCacheDeferred.await()
        repository.interstitialAdsCache = interstitialCacheDeferred.await()
        repository.rewardedInterstitialAdsCache = rewardedInterstitialCacheDeferred.await()
        repository.rewardedAdsCache = rewardedCacheDeferred.await()

        // Este resultado se espera pero no se guarda.
        extraScreenCacheDeferred.await()

        repository.splashScreenCache = splashCacheDeferred.await()
        repository.languageScreenCache = languageCacheDeferred.await()
        repository.introScreenCache = introCacheDeferred.await()
        repository.scheduleDailyCache = scheduleCacheDeferred.await()

        repository.appOpenAdPlaces = appOpenPlacesDeferred.await()
        repository.bannerAdPlaces = bannerPlacesDeferred.await()
        repository.nativeAdPlaces = nativePlacesDeferred.await()
        repository.fullscreenAdPlaces = fullscreenPlacesDeferred.await()

        // Runs only after every assignment above has succeeded.
        if (notifyOnDone) repository.dispatcher.emit(VerboseEvent(verbose))
    }

}
